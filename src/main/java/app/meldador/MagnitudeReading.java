package app.meldador;

import com.brivano.ls.lib.nodes.vw.VWNode;
import readings.LabeledValue;

import java.util.ArrayList;

/**
 * Rows of one vibrating wire channel of a magnitude reading: frequency, then magnitude.
 */
public final class MagnitudeReading extends ArrayList<LabeledValue> {

    public MagnitudeReading(VWMagnitudeMessage message, VWNode.MagnitudeChannel channel) {
        add(new LabeledValue(VWMagnitudeMessage.frequencyLabel, message.freqToStringWithUnits(channel.getFrequency())));
        add(new LabeledValue(VWMagnitudeMessage.magnitudeLabel, message.magnitudeToStringWithUnits(channel.getMagnitude())));
    }
}
