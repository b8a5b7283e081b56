/*
 * Gives the fragment its factory-reset progress view: both inflate overloads end in bind, which
 * finds the progress bar under the root and returns it with the root. A missing bar makes bind
 * throw instead of returning a partial binding.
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

/**
 * Holds fragment_factory_reset_performing. Its one required child is the progress bar.
 */
public final class FactoryResetPerformingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar progressIndicator;

  private FactoryResetPerformingFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryResetPerformingFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryResetPerformingFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so bind gets the layout's own
    // root; a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_factory_reset_performing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryResetPerformingFragmentBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If pb_factory_reset is absent, id still holds it, so the exception names that view.
    missingId: {
      id = R.id.pb_factory_reset;
      final CustomProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FactoryResetPerformingFragmentBinding((ConstraintLayout) rootView, progressIndicator);
    }
    // The full resource name, package, type and entry, makes the message precise.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
