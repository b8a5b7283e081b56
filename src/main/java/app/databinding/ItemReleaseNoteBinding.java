/*
 * Binds item_release_note, a LinearLayoutCompat with two RecyclerViews and two TextViews. bind
 * checks the four ids in order (bug fixes list, new features list, date, version) and keeps all
 * four as fields. The first one that is absent stops the search and is named in the exception. The
 * single-argument inflate has no parent, while the three-argument one inflates against a parent
 * and attaches only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ItemReleaseNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Both lists are required even when a note has nothing in one of them, because the lookup checks
   * that the view is in the layout, not what it contains.
   */
  @NonNull
  public final RecyclerView rvReleaseNoteBugFixes;

  @NonNull
  public final RecyclerView rvReleaseNoteNewFeatures;

  @NonNull
  public final TextView tvReleaseNoteDate;

  @NonNull
  public final TextView tvReleaseNoteVersion;

  private ItemReleaseNoteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvReleaseNoteBugFixes,
      @NonNull RecyclerView rvReleaseNoteNewFeatures, @NonNull TextView tvReleaseNoteDate,
      @NonNull TextView tvReleaseNoteVersion) {
    this.rootView = rootView;
    this.rvReleaseNoteBugFixes = rvReleaseNoteBugFixes;
    this.rvReleaseNoteNewFeatures = rvReleaseNoteNewFeatures;
    this.tvReleaseNoteDate = tvReleaseNoteDate;
    this.tvReleaseNoteVersion = tvReleaseNoteVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here so the root gets the parent's layout params without being added.
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_release_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseNoteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Example: if both RecyclerViews exist but tv_release_note_date is missing, id is
    // R.id.tv_release_note_date at the break and tv_release_note_version is never looked up.
    missingId: {
      id = R.id.rv_release_note_bug_fixes;
      RecyclerView rvReleaseNoteBugFixes = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseNoteBugFixes == null) {
        break missingId;
      }

      id = R.id.rv_release_note_new_features;
      RecyclerView rvReleaseNoteNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseNoteNewFeatures == null) {
        break missingId;
      }

      id = R.id.tv_release_note_date;
      TextView tvReleaseNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNoteDate == null) {
        break missingId;
      }

      id = R.id.tv_release_note_version;
      TextView tvReleaseNoteVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNoteVersion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a LinearLayoutCompat.
      return new ItemReleaseNoteBinding((LinearLayoutCompat) rootView, rvReleaseNoteBugFixes,
          rvReleaseNoteNewFeatures, tvReleaseNoteDate, tvReleaseNoteVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
