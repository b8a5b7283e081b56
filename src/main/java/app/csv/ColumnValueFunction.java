/*
 * Converts one raw Object into a cell or column-related value according to the index fixed at
 * construction, acting as a Function. The index picks both the input type expected and the
 * conversion applied. Message objects yield their sensor type field, Double values are formatted
 * to a fixed number of decimals, and channels and input types yield their type or label. Some
 * indexes hand off to formatting helpers of the historic data classes. Any index outside 0 to 28
 * falls through to the analog processed-value formatter.
 */
package app.csv;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.pnode.PicoNode;
import com.brivano.ls.lib.nodes.vw.VWNode;

import java.util.function.Function;

import app.meldador.OutReadingDigMessage;
import util.UnitFormatter;
import genericmodbus.DataMessage;
import sisgeo.ReadingsMessage;

// Column value extractors shared by the historic data classes, selected by index
public final class ColumnValueFunction implements Function {

    /**
     * Selects the branch taken in apply; being final, one instance performs the same conversion on
     * every call.
     */
    public final int index;

    public ColumnValueFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object inp) {
        // Each branch casts the raw input to the type it expects, so passing an object of another
        // type throws ClassCastException; indexes 0 to 3 all read typeOfSensor from an
        // OutReadingDigMessage.
        switch (index) {
            case 0:
                return ((OutReadingDigMessage) inp).typeOfSensor;
            case 1:
                return ((OutReadingDigMessage) inp).typeOfSensor;
            case 2:
                return ((OutReadingDigMessage) inp).typeOfSensor;
            case 3:
                return ((OutReadingDigMessage) inp).typeOfSensor;
            case 4:
                return ((ReadingsMessage) inp).sensorType;
            case 5:
                return ((DataMessage) inp).sensorType;
            case 6:
                return ((ReadingsMessage) inp).sensorType;
            case 7:
                return ((ReadingsMessage) inp).sensorType;
            case 8:
                return ((DataMessage) inp).sensorType;
            case 9:
                return ((DataMessage) inp).sensorType;
            // For example, an instance with index 10 given 2.5 returns UnitFormatter's rendering
            // of 2.5 with four decimals, while index 11 given the Integer 7 returns "7".
            case 10:
                return UnitFormatter.formatDecimalsValue((Double) inp, 4);
            case 11:
                return ((Integer) inp).toString();
            case 12:
                return LaserReadings.toFlag((Boolean) inp);
            case 13:
                return UnitFormatter.formatDecimalsValue((Double) inp, 1);
            case 14:
                return ((PicoNode.Channel) inp).getInType();
            case 15:
                return ((PicoNode.InputType) inp).getLabel();
            case 16:
                return PicoHistoricData.formatChannelValue((PicoNode.Channel) inp);
            case 17:
                return UnitFormatter.formatDecimalsValue((Double) inp, 6);
            case 18:
                return UnitFormatter.formatDecimalsValue((Double) inp, 6);
            case 19:
                return UnitFormatter.formatDecimalsValue((Double) inp, 6);
            case 20:
                return VwHistoricData.squareScaled((Double) inp);
            case 21:
                return UnitFormatter.formatDecimalsValueWithoutCommaSeparation((Double) inp, 3);
            case 22:
                return UnitFormatter.formatDecimalsValueWithoutCommaSeparation((Double) inp, 3);
            case 23:
                return VwHistoricData.formatFrequency((VWNode.Channel) inp);
            case 24:
                return VwHistoricData.formatFreqSqDigit((VWNode.Channel) inp);
            case 25:
                return ((VWNode.Channel) inp).getThermistor();
            case 26:
                return UnitFormatter.formatDecimalsValueWithoutCommaSeparation((Double) inp, 3);
            case 27:
                return ((AnalogNode.Channel) inp).getInType();
            case 28:
                return ((AnalogNode.InputType) inp).getLabel();
            // Reached by every index above 28 and by any negative index, which must therefore
            // receive an AnalogNode.Channel.
            default:
                return AnalogHistoricData.formatProcessedValue((AnalogNode.Channel) inp);
        }
    }
}
