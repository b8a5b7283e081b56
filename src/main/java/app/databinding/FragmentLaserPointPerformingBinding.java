/*
 * Binds an inflated ConstraintLayout tree holding a CustomProgressBar and an included toolbar. It
 * exposes the bar and the toolbar, wrapped in its own ToolbarBinding. bind finds the bar first and
 * then the include, and throws a NullPointerException naming whichever id is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class FragmentLaserPointPerformingBinding implements androidx.viewbinding.ViewBinding {
  public final CustomProgressBar pbFactoryReset;

  /**
   * Found under tb_laser_pointing_frg; the field name differs from that id, so search the layout
   * by the id, not the field.
   */
  public final ToolbarBinding tbJalnoTiaFrg;

  public final ConstraintLayout rootView;

  private FragmentLaserPointPerformingBinding(ConstraintLayout rootView,
      CustomProgressBar pbFactoryReset, ToolbarBinding tbJalnoTiaFrg) {
    this.rootView = rootView;
    this.pbFactoryReset = pbFactoryReset;
    this.tbJalnoTiaFrg = tbJalnoTiaFrg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLaserPointPerformingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLaserPointPerformingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.fragment_laser_point_performing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLaserPointPerformingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pb_factory_reset;
      CustomProgressBar pbFactoryReset = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pbFactoryReset == null) {
        break missingId;
      }

      id = R.id.tb_laser_pointing_frg;
      // Found as a plain View first, so its absence is reported through missingId before
      // ToolbarBinding.bind is given it.
      View tbJalnoTiaFrg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbJalnoTiaFrg == null) {
        break missingId;
      }
      ToolbarBinding binding_tbJalnoTiaFrg = ToolbarBinding.bind(tbJalnoTiaFrg);

      return new FragmentLaserPointPerformingBinding((ConstraintLayout) rootView, pbFactoryReset,
          binding_tbJalnoTiaFrg);
    }
    // If the progress bar is absent, the include is never searched, and the message names
    // pb_factory_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
