/*
 * Binds the fragment_axis_configuration layout and exposes its alarm switch and the minimum and
 * maximum threshold inputs. inflate creates the tree and hands it to bind. bind checks four child
 * ids in a fixed order and throws before any instance exists if one is absent, so a returned
 * binding always has every field set.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentAxisConfigurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial smAlarm;

  @NonNull
  public final TextInputLayout tilMaxThreshold;

  @NonNull
  public final TextInputLayout tilMinThreshold;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentAxisConfigurationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llExplanationCustomSweep, @NonNull SwitchMaterial smAlarm,
      @NonNull TextInputLayout tilMaxThreshold, @NonNull TextInputLayout tilMinThreshold) {
    this.rootView = rootView;
    this.smAlarm = smAlarm;
    this.tilMaxThreshold = tilMaxThreshold;
    this.tilMinThreshold = tilMinThreshold;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAxisConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAxisConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_axis_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAxisConfigurationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order written. If sm_alarm is absent, the first lookup succeeds, id is
    // left at R.id.sm_alarm, and the exception below names it.
    missingId: {
      // ll_explanation_custom_sweep is checked first, so a layout without it fails here before the
      // other three views are looked up.
      id = R.id.ll_explanation_custom_sweep;
      LinearLayoutCompat llExplanationCustomSweep = ViewBindings.findChildViewById(rootView, id);
      if (llExplanationCustomSweep == null) {
        break missingId;
      }

      id = R.id.sm_alarm;
      SwitchMaterial smAlarm = ViewBindings.findChildViewById(rootView, id);
      if (smAlarm == null) {
        break missingId;
      }

      id = R.id.til_max_threshold;
      TextInputLayout tilMaxThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tilMaxThreshold == null) {
        break missingId;
      }

      id = R.id.til_min_threshold;
      TextInputLayout tilMinThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tilMinThreshold == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException when the
      // root is not a LinearLayoutCompat.
      return new FragmentAxisConfigurationBinding((LinearLayoutCompat) rootView,
          llExplanationCustomSweep, smAlarm, tilMaxThreshold, tilMinThreshold);
    }
    // The message carries the full resource name of the id that was missing, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
