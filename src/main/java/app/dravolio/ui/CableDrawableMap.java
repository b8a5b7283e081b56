/*
 * Maps each analog input type to the drawable resource for its cable picture. The six entries are
 * put once, when the map is built, and a lookup for any other key returns null, as with any
 * HashMap.
 */
package app.dravolio.ui;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;
import com.brivano.ls.lib.nodes.analog.AnalogNode;

import java.util.HashMap;

public final class CableDrawableMap extends HashMap<AnalogNode.InputType, Integer> {
    /**
     * The fragment argument is never read. Each put uses a different key, so no entry overwrites
     * another.
     */
    public CableDrawableMap(AnalogChannelConfigurationFragment analogChannelConfigurationFragment) {
        put(AnalogNode.InputType.VOLTAGE, Integer.valueOf(R.drawable.cable_voltage));
        put(AnalogNode.InputType.GAUGE, Integer.valueOf(R.drawable.cable_gauge));
        put(AnalogNode.InputType.THERMISTOR, Integer.valueOf(R.drawable.cable_thermistor));
        put(AnalogNode.InputType.CURRENT, Integer.valueOf(R.drawable.cable_current));
        put(AnalogNode.InputType.PTC, Integer.valueOf(R.drawable.cable_ptc));
        put(AnalogNode.InputType.POTENTIOMETER, Integer.valueOf(R.drawable.cable_potentiometer));
    }
}
