/*
 * Wraps the root ConstraintLayout of the fragment_change_node_id_performing layout together with
 * its one required CustomProgressBar, which is exposed under two field names. inflate builds the
 * view tree and passes it to bind, which looks the bar up and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BelveFenPerformingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar pbBelveFen;

  /**
   * The same view as pbBelveFen, under the name BelveFenPerformingFragment reads.
   */
  @NonNull
  public final CustomProgressBar progressBar;

  private BelveFenPerformingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomProgressBar pbBelveFen) {
    this.rootView = rootView;
    this.pbBelveFen = pbBelveFen;
    this.progressBar = pbBelveFen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelveFenPerformingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelveFenPerformingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the view is added
    // below only when asked, and that step needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_change_node_id_performing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelveFenPerformingBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this labelled block by break skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.pb_change_node_id;
      final CustomProgressBar pbBelveFen = ViewBindings.findChildViewById(rootView, id);
      if (pbBelveFen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BelveFenPerformingBinding((ConstraintLayout) rootView, pbBelveFen);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
