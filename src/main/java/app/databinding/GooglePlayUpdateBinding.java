/*
 * Binds the update-progress layout, whose root is a LinearLayoutCompat, and exposes its single
 * custom progress bar. inflate builds the tree and passes it to bind. bind requires the progress
 * bar by id and otherwise throws a NullPointerException naming the resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class GooglePlayUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Taken from the view with id cpb_google_play_update.
   */
  @NonNull
  public final CustomProgressBar progressBar;

  private GooglePlayUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomProgressBar cpbGooglePlayUpdate) {
    this.rootView = rootView;
    this.progressBar = cpbGooglePlayUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlayUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePlayUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent only when asked, which requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_google_play_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePlayUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view fall through to the throw below, with id still holding
    // the id that was searched.
    missingId: {
      id = R.id.cpb_google_play_update;
      CustomProgressBar cpbGooglePlayUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cpbGooglePlayUpdate == null) {
        break missingId;
      }

      return new GooglePlayUpdateBinding((LinearLayoutCompat) rootView, cpbGooglePlayUpdate);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
