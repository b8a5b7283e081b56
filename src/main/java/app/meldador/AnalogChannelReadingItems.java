/*
 * Builds the two labeled values shown for one analog channel. The first is the channel's input
 * type label; the second is its processed value, formatted by the reading message.
 */
package app.meldador;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import readings.LabeledValue;

import java.util.ArrayList;

@SuppressWarnings("serial")
public final class AnalogChannelReadingItems extends ArrayList<LabeledValue> {

    public AnalogChannelReadingItems(OutReadingVoltMessage reading, AnalogNode.Channel channel) {
        super();

        add(new LabeledValue(OutReadingVoltMessage.voltLabelInputType, channel.getInType().getLabel()));

        // The input type is passed along with the value, so the unit text follows the channel's
        // configured input rather than a fixed unit.
        String processedValueString = reading.getDataWithUnits(channel.getProcessedValue(), channel.getInType());
        add(new LabeledValue(OutReadingVoltMessage.voltLabelReading, processedValueString));
    }
}
