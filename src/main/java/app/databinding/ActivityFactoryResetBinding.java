/*
 * Checks that an inflated view tree with a LinearLayoutCompat root holds a child with id
 * fcv_factory_reset, and exposes the root. Either inflate overload inflates the layout and passes
 * the root to bind, which throws a NullPointerException naming that id if the child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ActivityFactoryResetBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutCompat rootView;

  private ActivityFactoryResetBinding(LinearLayoutCompat rootView,
      FragmentContainerView fcvFactoryReset) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityFactoryResetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFactoryResetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since the root is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.activity_factory_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFactoryResetBinding bind(View rootView) {
    int id;
    missingId: {
      // The only required child; if the layout lacks it, bind fails with its resource name.
      id = R.id.fcv_factory_reset;
      FragmentContainerView fcvFactoryReset = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fcvFactoryReset == null) {
        break missingId;
      }

      // Cast without a check, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityFactoryResetBinding((LinearLayoutCompat) rootView, fcvFactoryReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
