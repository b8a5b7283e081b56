package app.meldador;

import com.brivano.ls.lib.nodes.vw.VWNode;
import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Rows of one vibrating wire channel of a reading: frequency (or "not detected"), then thermistor.
 */
public final class VWChannelReading extends ArrayList<LabeledValue> {

    public VWChannelReading(VWReadingMessage message, VWNode.Channel channel) {
        add(new LabeledValue(VWReadingMessage.frequencyLabel, message.freqToStringWithUnits(channel.getFreq())));
        add(new LabeledValue(VWReadingMessage.thermistorLabel, message.thermistorToStringWithUnits(channel.getThermistor())));
    }
}
