/*
 * Collects the seven child views of the channel configuration layout under a LinearLayoutCompat
 * root: four TextInputLayouts, two nested LinearLayoutCompats and a SwitchMaterial. bind looks
 * each one up by id inside the given root and stops at the first that is missing, reporting its
 * resource name in a NullPointerException. inflate builds the tree from
 * fragment_channel_configuration and then calls bind. The fields are final and set once, so a
 * binding always refers to the views of the tree it was created from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelConfigurationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputLayout tilCustomDuration;

  @NonNull
  public final TextInputLayout tilCustomEnd;

  @NonNull
  public final TextInputLayout tilCustomStart;

  @NonNull
  public final TextInputLayout tilSweep;

  @NonNull
  public final LinearLayoutCompat llExplanationCustomSweep;

  @NonNull
  public final LinearLayoutCompat llcInputs;

  @NonNull
  public final SwitchMaterial smStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChannelConfigurationBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final TextInputLayout tilCustomDuration, @NonNull final TextInputLayout tilCustomEnd,
      @NonNull final TextInputLayout tilCustomStart, @NonNull final TextInputLayout tilSweep,
      @NonNull final LinearLayoutCompat llExplanationCustomSweep,
      @NonNull final LinearLayoutCompat llcInputs, @NonNull final SwitchMaterial smStatus) {
    this.rootView = rootView;
    this.tilCustomDuration = tilCustomDuration;
    this.tilCustomEnd = tilCustomEnd;
    this.tilCustomStart = tilCustomStart;
    this.tilSweep = tilSweep;
    this.llExplanationCustomSweep = llExplanationCustomSweep;
    this.llcInputs = llcInputs;
    this.smStatus = smStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelConfigurationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelConfigurationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets the parent's layout params apply without adding the view; it is added
    // below only when attachToParent is true, and in that case parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_channel_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelConfigurationBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Views are looked up in a fixed order, so when several are missing only the first is named
      // in the exception; ll_explanation_custom_sweep, for instance, is reported before til_sweep.
      id = R.id.ll_explanation_custom_sweep;
      final LinearLayoutCompat llExplanationCustomSweep = ViewBindings.findChildViewById(rootView, id);
      if (llExplanationCustomSweep == null) {
        break missingId;
      }

      id = R.id.llc_inputs;
      final LinearLayoutCompat llcInputs = ViewBindings.findChildViewById(rootView, id);
      if (llcInputs == null) {
        break missingId;
      }

      id = R.id.sm_status;
      final SwitchMaterial smStatus = ViewBindings.findChildViewById(rootView, id);
      if (smStatus == null) {
        break missingId;
      }

      id = R.id.til_custom_duration;
      final TextInputLayout tilCustomDuration = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomDuration == null) {
        break missingId;
      }

      id = R.id.til_custom_end;
      final TextInputLayout tilCustomEnd = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomEnd == null) {
        break missingId;
      }

      id = R.id.til_custom_start;
      final TextInputLayout tilCustomStart = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomStart == null) {
        break missingId;
      }

      id = R.id.til_sweep;
      final TextInputLayout tilSweep = ViewBindings.findChildViewById(rootView, id);
      if (tilSweep == null) {
        break missingId;
      }

      // Argument order here follows the constructor, not the lookup order above; the root must be
      // a LinearLayoutCompat or the cast throws.
      return new ChannelConfigurationBinding((LinearLayoutCompat) rootView, tilCustomDuration,
          tilCustomEnd, tilCustomStart, tilSweep, llExplanationCustomSweep, llcInputs, smStatus);
    }
    // Runs only after a break, while id still holds the lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
