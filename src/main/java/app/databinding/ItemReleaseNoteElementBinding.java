/*
 * Binds item_release_note_element, a LinearLayoutCompat that must contain one TextView with id
 * tv_release_note_element_text. Both inflate overloads end in bind, which checks that single id
 * and throws with its name when it is absent. The binding then exposes the root and the text view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ItemReleaseNoteElementBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvReleaseNoteElementText;

  private ItemReleaseNoteElementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvReleaseNoteElementText) {
    this.rootView = rootView;
    this.tvReleaseNoteElementText = tvReleaseNoteElementText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseNoteElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseNoteElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so the parent can shape the root's layout params even
    // when attachToParent is false. A null parent is valid only when that flag is false.
    View root = inflater.inflate(R.layout.item_release_note_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseNoteElementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // With a single lookup, a failed break always leaves id at R.id.tv_release_note_element_text,
    // so the message is the same for every missing-view failure.
    missingId: {
      id = R.id.tv_release_note_element_text;
      TextView tvReleaseNoteElementText = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNoteElementText == null) {
        break missingId;
      }

      return new ItemReleaseNoteElementBinding((LinearLayoutCompat) rootView,
          tvReleaseNoteElementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
