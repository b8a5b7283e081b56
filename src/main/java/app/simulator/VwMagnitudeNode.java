/*
 * Fakes VW magnitude readings for the first numChannels channel ids, each with a raw value in [0,
 * 100) and a float magnitude in [0, 100).
 */
package app.simulator;

import com.brivano.ls.lib.nodes.vw.VWNode;

import java.util.EnumMap;
import java.util.Random;

import app.meldador.VWMagnitudeMessage;
import app.nodes.AbstractFakeNode;

public final class VwMagnitudeNode extends VWMagnitudeMessage {

    public VwMagnitudeNode(int radiogroup, int radioAddress, int numChannels) {
        super(radiogroup, radioAddress);
        final Random random = AbstractFakeNode.random;
        channels = new EnumMap<>(VWNode.ChannelId.class);
        this.numChannels = numChannels;
        // Zero channels leaves the map empty; the count is stored as given.
        for (int i = 0; i < numChannels; i++) {
            final double rawData = random.nextDouble() * 100;
            final float magnitude = random.nextFloat() * 100;
            channels.put(VWNode.ChannelId.getChannelId(i), new VWNode.MagnitudeChannel(rawData, magnitude));
        }


    }
}
