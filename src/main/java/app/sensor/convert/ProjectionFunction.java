/*
 * A single Function class that maps one object to a field, label or string, chosen by the kind
 * fixed at construction. It keeps no state besides kind, so one instance per kind can be reused.
 * Each case casts its argument to the type it expects, and an argument of another type throws
 * ClassCastException.
 */
package app.sensor.convert;

import android.location.Location;

import com.brivano.loadsensing.wsapp.models.TextOption;
import com.brivano.loadsensing.wsapp.ui.fragments.RegionFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.pnode.PicoChannelConfigurationFragment;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs;
import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import app.input.SingleEvent;
import app.meldador.GmmReadingMessage;
import app.meldador.OutReadingDigMessage;
import readings.LabeledValue;
import app.sensor.analog.AnalogRangeUnit;
import app.sensor.inc360.Inc360AxisModel;
import app.sensor.misc.MiscLabelModel;
import app.sensorlist.SensorListHelper;
import sensorsettings.support.PicoWarmup;

import java.util.function.Function;

public final class ProjectionFunction implements Function
{
    public final int kind;

    public ProjectionFunction(int i)
    {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj)
    {
        switch (this.kind)
        {
            // Kinds 0 and 1 give an axis model's label and the model itself, which fits use as the
            // key and value mappers of a map keyed by label.
            case 0:  return        ((Inc360AxisModel) obj).label;
            case 1:  return  (Inc360AxisModel) obj;
            case 2: return       ((PicoConfig.PicoChannelConfig) obj).getInputType();
            case 3: return      ((PicoConfig.PicoChannelConfig) obj).getSensorWarmupMs();
            case 4:    return SensorListHelper    .labelFor((Integer) obj);
            case 5:    return SensorListHelper    .valueFor((Integer) obj);
            case 6:        return RegionFragment    .toRegionItem((RadioRegionsConfigs.RadioRegion) obj);
            case 7:       return new TextOption((String) obj);
            case 8: return   (Location) ((SingleEvent) obj).content;
            case 9:
                // Assigning a cast result back to obj leaves its static type as Object. That
                // assignment only checks the runtime type, and the second cast is what lets
                // getLabel be called. The same pattern repeats in the cases below.
                obj                       = (AnalogNode.OutputPwrSupply) obj;
                return ((AnalogNode.OutputPwrSupply)obj).getLabel();
            case 10:
                obj = (AnalogNode.SipiSensorType) obj;
                return ((AnalogNode.SipiSensorType)obj).getLabel();
            case 11:
                obj = (Integer) obj;
                // String.valueOf with an Integer uses the Object overload, so 42 gives "42" and
                // null gives "null" rather than throwing. Kinds 20 to 22 do the same.
                return String.valueOf((Integer)obj);
            case 12:
                obj = (AnalogRangeUnit) obj;
                return ((AnalogRangeUnit)obj).label;
            case 13:
                obj = (AnalogNode.InputType) obj;
                return ((AnalogNode.InputType)obj).getLabel();
            case 14:
                // A null argument throws NullPointerException here.
                return obj.toString();
            case 15:
                obj = (MiscLabelModel) obj;
                return ((MiscLabelModel)obj).label;
            case 16:
                obj = (PicoNode.ChannelId) obj;
                return PicoChannelConfigurationFragment.getInputTypeLabels((PicoNode.ChannelId)obj);
            case 17:
                obj = (PicoNode.InputType) obj;
                return ((PicoNode.InputType)obj).getLabel();
            case 18:
                obj = (PicoWarmup) obj;
                return ((PicoWarmup)obj).label;
            case 19:
                obj = (Integer) obj;
                // This turns a stored warmup value into its PicoWarmup entry.
                return PicoWarmup.getWarmupByValue((Integer)obj);
            case 20:
                obj = ( Integer ) obj;
                return String.valueOf((Integer)obj);
            case 21:
                obj = (Integer) obj;
                return String.valueOf((Integer)obj);
            case 22:
                obj = (Integer) obj;
                return String.valueOf((Integer)obj);
            case 23:
                var label = ((LabeledValue) obj).label;
                return label;
            case 24: return  ( (StackTraceElement) obj).toString();
            // Kinds 25, 26, 28 and every kind outside 0 to 28 return the sensor type of a digital
            // reading message, while kind 27 reads configId from a GMM reading.
            case 25: return  ((OutReadingDigMessage) obj).typeOfSensor;
            case 26: return  ((OutReadingDigMessage) obj).typeOfSensor;
            case 27: return  ((GmmReadingMessage) obj).configId;
            case 28: return  ((OutReadingDigMessage) obj).typeOfSensor;
            default: return  ((OutReadingDigMessage) obj).typeOfSensor;
        }
    }
}
