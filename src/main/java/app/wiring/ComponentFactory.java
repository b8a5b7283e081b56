/*
 * Builds per-node-type components (sensor list adapters, config converters, configuration
 * fragments, readings objects and reading messages), with kind choosing which concrete class each
 * factory method returns. It also tests errors for reply timeouts. One instance implements several
 * interfaces, and callers such as NodeTypeProfile hold it under whichever interface they need, so
 * the same kind number is read by different, unrelated switches. Every factory method creates a
 * new object per call. The timeout predicate and the reading-message builder ignore kind.
 */
package app.wiring;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.eventlist.EventItemAdapter;

import app.meldador.DigGeoflexReadings;
import app.meldador.DigGeosenseReading;
import app.meldador.FragmentedReadingBuilder;
import app.meldador.GmmReadingMessage;
import app.meldador.MdtSensorReadings;
import app.meldador.NodeReadingMessage;
import app.meldador.ReadingsBase;
import app.meldador.SensorGroupFactory;

import app.sensor.config.ConfigViewProvider;

import app.sensor.convert.GenericConfigConverter;
import app.sensor.convert.WelriRaConverter;
import app.sensor.convert.Inc360AlarmConfigConverter;
import app.sensor.convert.SensorConfigConverter;
import app.sensor.convert.VwConfigConverter;

import app.sensor.settings.SettingsComponentFactory;

import app.sensorlist.SensorOptionAdapter;
import app.sensorlist.SensorOptionAdapterBuilder;
import app.sensorlist.SensorOptionClickListener;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGenericModBusConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGeoflexConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGeosenseConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigMdtConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigMeasurandConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigRstConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigSisgeoLegacyConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigSisgeoV3ConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigYieldpointConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.lasertil90.LaserTil90eConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWChannelConfigurationFragment;
import com.brivano.ls.lib.exceptions.LsReplyTimeout;



import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import qa.GnssOptionAdapter;
import sa.LaserTil90OptionAdapter;
import app.ui.adapter.SensorListAdapter;

public final class ComponentFactory implements SettingsComponentFactory, SensorOptionAdapterBuilder, FragmentProvider, ConfigViewProvider, Predicate, SensorGroupFactory, FragmentedReadingBuilder {
    /**
     * Fixed at construction, and each switch below reads it separately, so one number can select
     * unrelated classes across methods. For example, kind 8 gives LaserTil90OptionAdapter but
     * GenericConfigConverter.
     */
    public final int kind;

    /**
     * Kinds 1, 8 and 5 get their own adapters. Any other kind gets the default SensorListAdapter,
     * for example 11 from the ANALOG4 profile.
     */
    @Override
    public final SensorOptionAdapter create(Context context, List sensorList, SensorOptionClickListener clickListener) {
        switch (this.kind) {
            case 1: {
                return new GnssOptionAdapter(context, sensorList, clickListener, 0);
            }
            case 8: {
                return new LaserTil90OptionAdapter(context, sensorList, clickListener, 0);
            }
            case 5: {
                return new EventItemAdapter(context, sensorList, clickListener, 0);
            }
            default:
                break;
        }
        return new SensorListAdapter(context, sensorList, clickListener, 0);
    }

    @Override
    public final SensorConfigConverter create() {
        // Only kinds 0, 2 and 6 get specialised converters; for example, kind 9 from the
        // LASER_TIL90 profile falls to GenericConfigConverter.
        switch (this.kind) {
            case 0: {
                return new VwConfigConverter(0);
            }
            case 2: {
                return new WelriRaConverter(0);
            }
            case 6: {
                return new Inc360AlarmConfigConverter(0);
            }
            default:
                break;
        }
        return new GenericConfigConverter(0);
    }

    @Override
    public final Fragment getFragmentInstance() {
        // The default branch listed first still matches only kinds without a case. It returns the
        // same DigGenericModBusConfigurationFragment as kind 23.
        switch (this.kind) {
            default: {
                return new DigGenericModBusConfigurationFragment();
            }
            case 3: {
                return new GnssConfigurationFragment();
            }
            case 7: {
                return new INC360AlarmAxisConfigurationFragment();
            }
            case 12: {
                return new DigGeosenseConfigurationFragment();
            }
            case 14: {
                return new DigMdtConfigurationFragment();
            }
            case 18: {
                return new DigGeoflexConfigurationFragment();
            }
            case 13: {
                return new DigYieldpointConfigurationFragment();
            }
            // Kind 4 is the VW profile's fragment provider, while kind 0 is that profile's
            // converter.
            case 4: {
                return new VWChannelConfigurationFragment();
            }
            case 10: {
                return new LaserTil90eConfigurationFragment();
            }
            case 15: {
                return new DigSisgeoV3ConfigurationFragment();
            }
            case 16: {
                return new DigSisgeoLegacyConfigurationFragment();
            }
            // Kinds 17, 19 and 20 share the Geoflex fragment with kind 18.
            case 17:
            case 19:
            case 20: {
                return new DigGeoflexConfigurationFragment();
            }
            case 21: {
                return new DigMeasurandConfigurationFragment();
            }
            case 22: {
                return new DigRstConfigurationFragment();
            }
            case 23: {
                return new DigGenericModBusConfigurationFragment();
            }
        }
    }

    @Override
    public final ReadingsBase create(List values) {
        // Kinds 26 and 27 get Geoflex and Geosense readings; every other kind, for example 0,
        // wraps the values in MdtSensorReadings.
        switch (this.kind) {
            default: {
                return new MdtSensorReadings(values);
            }
            case 26: {
                return new DigGeoflexReadings(values);
            }
            case 27: {
                return new DigGeosenseReading(values);
            }
        }
    }

    @Override
    public final boolean test(Object throwable) {
        // Ignores kind. The cast requires a Throwable or null; null passes the cast, fails
        // instanceof and gives false. Subclasses of LsReplyTimeout also match.
        Throwable error = (Throwable) throwable;
        return error instanceof LsReplyTimeout;
    }

    @Override
    public final NodeReadingMessage create(List list, boolean bl) {
        // Ignores kind and returns a new GmmReadingMessage on every call.
        return new GmmReadingMessage(list, bl);
    }

    /**
     * No range check is made: any int is accepted, and kinds without a case just take each
     * method's default branch.
     */
    public ComponentFactory(int n) {
        this.kind = n;
    }
}
