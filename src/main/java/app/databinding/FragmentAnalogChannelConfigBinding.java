/*
 * Wraps an inflated fragment_analog_channel_config layout in view binding, giving non-null typed
 * references to its wiring button, status switch, text inputs and row containers. inflate builds
 * the view tree and hands it to bind. bind resolves every required child by id and either returns
 * a fully filled instance or throws, naming the first id it could not find. An instance holds
 * nothing beyond these view references, and getRoot returns the root LinearLayoutCompat.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentAnalogChannelConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnWiring;

  @NonNull
  public final LinearLayoutCompat llExplanationSipi;

  @NonNull
  public final LinearLayoutCompat llcOutputPower;

  @NonNull
  public final LinearLayoutCompat llcTypeSensor;

  @NonNull
  public final LinearLayoutCompat llcWarmupTime;

  @NonNull
  public final LinearLayoutCompat llcNumSensors;

  @NonNull
  public final SwitchMaterial smStatus;

  @NonNull
  public final TextInputLayout tilInputType;

  @NonNull
  public final TextInputLayout tilNumSensors;

  @NonNull
  public final TextInputLayout tilOutputPower;

  @NonNull
  public final TextInputLayout tilTypeSensor;

  @NonNull
  public final TextInputLayout tilWarmupTime;

  @NonNull
  public final TextInputLayout tilWarmupTimeUnits;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check before it is stored.
   */
  private FragmentAnalogChannelConfigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnWiring, @NonNull LinearLayoutCompat llExplanationSipi,
      @NonNull LinearLayoutCompat llcNumSensors, @NonNull LinearLayoutCompat llcOutputPower,
      @NonNull LinearLayoutCompat llcTypeSensor, @NonNull LinearLayoutCompat llcWarmupTime,
      @NonNull SwitchMaterial smStatus, @NonNull TextInputLayout tilInputType,
      @NonNull TextInputLayout tilNumSensors, @NonNull TextInputLayout tilOutputPower,
      @NonNull TextInputLayout tilTypeSensor, @NonNull TextInputLayout tilWarmupTime,
      @NonNull TextInputLayout tilWarmupTimeUnits) {
    this.rootView = rootView;
    this.btnWiring = btnWiring;
    this.llExplanationSipi = llExplanationSipi;
    this.llcNumSensors = llcNumSensors;
    this.llcOutputPower = llcOutputPower;
    this.llcTypeSensor = llcTypeSensor;
    this.llcWarmupTime = llcWarmupTime;
    this.smStatus = smStatus;
    this.tilInputType = tilInputType;
    this.tilNumSensors = tilNumSensors;
    this.tilOutputPower = tilOutputPower;
    this.tilTypeSensor = tilTypeSensor;
    this.tilWarmupTime = tilWarmupTime;
    this.tilWarmupTimeUnits = tilWarmupTimeUnits;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalogChannelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root's layout attributes get no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalogChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // from it without adding the view. Attaching happens below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_analog_channel_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is shared with callers who inflated the view themselves, so both paths run the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static FragmentAnalogChannelConfigBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes id before it searches, so when a break leaves the block, id still names
    // the missing view. For example, if til_num_sensors is absent, the first eight lookups succeed
    // and the exception names til_num_sensors.
    missingId: {
      id = R.id.btn_wiring;
      // findChildViewById searches only the root's descendants, so an id set on the root itself
      // would not be found.
      MaterialButton btnWiring = ViewBindings.findChildViewById(rootView, id);
      if (btnWiring == null) {
        break missingId;
      }

      id = R.id.ll_explanation_sipi;
      LinearLayoutCompat llExplanationSipi = ViewBindings.findChildViewById(rootView, id);
      if (llExplanationSipi == null) {
        break missingId;
      }

      id = R.id.llc_num_sensors;
      LinearLayoutCompat llcNumSensors = ViewBindings.findChildViewById(rootView, id);
      if (llcNumSensors == null) {
        break missingId;
      }

      id = R.id.llc_output_power;
      LinearLayoutCompat llcOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (llcOutputPower == null) {
        break missingId;
      }

      id = R.id.llc_type_sensor;
      LinearLayoutCompat llcTypeSensor = ViewBindings.findChildViewById(rootView, id);
      if (llcTypeSensor == null) {
        break missingId;
      }

      id = R.id.llc_warmup_time;
      LinearLayoutCompat llcWarmupTime = ViewBindings.findChildViewById(rootView, id);
      if (llcWarmupTime == null) {
        break missingId;
      }

      id = R.id.sm_status;
      SwitchMaterial smStatus = ViewBindings.findChildViewById(rootView, id);
      if (smStatus == null) {
        break missingId;
      }

      id = R.id.til_input_type;
      TextInputLayout tilInputType = ViewBindings.findChildViewById(rootView, id);
      if (tilInputType == null) {
        break missingId;
      }

      id = R.id.til_num_sensors;
      TextInputLayout tilNumSensors = ViewBindings.findChildViewById(rootView, id);
      if (tilNumSensors == null) {
        break missingId;
      }

      id = R.id.til_output_power;
      TextInputLayout tilOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (tilOutputPower == null) {
        break missingId;
      }

      id = R.id.til_type_sensor;
      TextInputLayout tilTypeSensor = ViewBindings.findChildViewById(rootView, id);
      if (tilTypeSensor == null) {
        break missingId;
      }

      id = R.id.til_warmup_time;
      TextInputLayout tilWarmupTime = ViewBindings.findChildViewById(rootView, id);
      if (tilWarmupTime == null) {
        break missingId;
      }

      id = R.id.til_warmup_time_units;
      TextInputLayout tilWarmupTimeUnits = ViewBindings.findChildViewById(rootView, id);
      if (tilWarmupTimeUnits == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a LinearLayoutCompat.
      return new FragmentAnalogChannelConfigBinding((LinearLayoutCompat) rootView, btnWiring,
          llExplanationSipi, llcNumSensors, llcOutputPower, llcTypeSensor, llcWarmupTime, smStatus,
          tilInputType, tilNumSensors, tilOutputPower, tilTypeSensor, tilWarmupTime,
          tilWarmupTimeUnits);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a partly filled binding, so callers never
    // see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
