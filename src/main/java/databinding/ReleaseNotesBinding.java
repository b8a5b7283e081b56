/*
 * Binds the release notes layout, whose one required child is the RecyclerView rv_release_notes.
 * inflate builds the tree, and bind returns a binding wrapping the root cast to
 * LinearLayoutCompat. If the list is absent, bind throws a NullPointerException naming
 * rv_release_notes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for fragment_release_notes: the list of release notes.
 */
public final class ReleaseNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView releaseNotesList;

  private ReleaseNotesBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView releaseNotesList) {
    this.rootView = rootView;
    this.releaseNotesList = releaseNotesList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_release_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_release_notes;
      RecyclerView releaseNotesList = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesList == null) {
        break missingId;
      }

      return new ReleaseNotesBinding((LinearLayoutCompat) rootView, releaseNotesList);
    }
    // With a single lookup, the only id this can name is rv_release_notes.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
