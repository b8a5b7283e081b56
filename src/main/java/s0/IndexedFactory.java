package s0;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dynamic.DynamicConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.pnode.PicoChannelConfigurationFragment;

import java.util.List;

import app.sensor.convert.DigConfigConverter;
import app.sensor.convert.DravoLioConverter;
import app.sensor.convert.DynamicConfigConverter;
import app.sensor.convert.PicoConfigConverter;
import app.sensor.convert.SensorConfigConverter;
import app.sensor.settings.SettingsComponentFactory;
import app.sensorlist.SensorOptionAdapter;
import app.sensorlist.SensorOptionAdapterBuilder;
import app.sensorlist.SensorOptionClickListener;
import app.ui.adapter.SensorListAdapter;
import app.wiring.FragmentProvider;

/**
 * The per-node-type delegates of NodeTypeProfile that ComponentFactory does not give, selected by
 * kind: 19 VW list adapter; 20/21 ANALOG4 converter and configuration fragment; 22/23/24 PICO
 * adapter, converter and fragment; 25/26 DIG converter and fragment; 27/28/29 VIB adapter,
 * converter and fragment. As in ComponentFactory, each method reads kind on its own and a kind
 * with no case there gets that method's default.
 */
public final class IndexedFactory implements SensorOptionAdapterBuilder, SettingsComponentFactory, FragmentProvider {

    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The list adapters (19, 22, 27) are all the sensor list adapter, which adds the sweep line
     * for VW channels. (Guess: no other adapter for these node types is in the code.)
     */
    @Override
    public SensorOptionAdapter create(Context context, List sensorList, SensorOptionClickListener clickListener) {
        return new SensorListAdapter(context, sensorList, clickListener, 0);
    }

    @Override
    public SensorConfigConverter create() {
        switch (kind) {
            case 20:
                return new DravoLioConverter();
            case 23:
                return new PicoConfigConverter();
            case 25:
                return new DigConfigConverter();
            case 28:
            default:
                return new DynamicConfigConverter();
        }
    }

    @Override
    public Fragment getFragmentInstance() {
        switch (kind) {
            case 21:
                return new AnalogChannelConfigurationFragment();
            case 24:
                return new PicoChannelConfigurationFragment();
            case 26:
                return new DigConfigurationFragment();
            case 29:
            default:
                return new DynamicConfigurationFragment();
        }
    }
}
