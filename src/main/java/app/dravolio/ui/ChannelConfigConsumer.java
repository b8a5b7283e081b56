/*
 * Adapts the fragment's static applySipiChannelFilter to a raw BiConsumer by casting the first
 * argument to String and the second to SensorModel.
 */
package app.dravolio.ui;

import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;

import java.util.function.BiConsumer;

public final class ChannelConfigConsumer implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        // Because the interface is raw, arguments of the wrong type fail here with
        // ClassCastException.
        AnalogChannelConfigurationFragment.applySipiChannelFilter((String) obj, (SensorModel) obj2);
    }
}
