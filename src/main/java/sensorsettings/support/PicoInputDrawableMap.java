/*
 * Maps each Pico input type to the cable drawable resource id, filled once in the constructor.
 * Potentiometer and single-ended voltage share one drawable, and get returns null for any type not
 * put here.
 */
package sensorsettings.support;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.pnode.PicoChannelConfigurationFragment;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import java.util.HashMap;

/**
 * Cable drawable shown for each Pico input type.
 */
public final class PicoInputDrawableMap extends HashMap<PicoNode.InputType, Integer> {

  public PicoInputDrawableMap(PicoChannelConfigurationFragment picoChannelConfigurationFragment) {
    put(PicoNode.InputType.FULL_WHEATSTONE_BRIDGE, R.drawable.pnode_cable_gauge);
    put(PicoNode.InputType.POTENTIOMETER, R.drawable.pnode_cable_pot_and_volt_se);
    put(PicoNode.InputType.VOLT_SINGLE, R.drawable.pnode_cable_pot_and_volt_se);
    put(PicoNode.InputType.THERMISTOR, R.drawable.pnode_cable_thermistor);
    put(PicoNode.InputType.PULSE_COUNTER, R.drawable.pnode_cable_pulse_counter);
  }
}
