/*
 * Fakes VW readings by visiting every channel id, drawing a raw and a data value for each, and
 * storing only channels enabled in the configuration. The channel count is the configuration's
 * maximum rather than the enabled count; pressure is the fixed 123.3, time the current instant and
 * the protocol 0.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.vw.VWConfig;
import com.brivano.ls.lib.nodes.vw.VWNode;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

import app.meldador.VWReadingMessage;
import app.nodes.AbstractFakeNode;

public final class VwSimulatedNode extends VWReadingMessage {

    public VwSimulatedNode(int radiogroup, int radioAddress, VWConfig nodeConfig) {
        super(radiogroup, radioAddress);
        final Random random = AbstractFakeNode.random;
        channels = new EnumMap<>(VWNode.ChannelId.class);
        numChannels = nodeConfig.getMaxNumChannel();
        for (VWNode.ChannelId channelId : VWNode.ChannelId.values()) {
            double rawData = random.nextDouble() * 100;
            if (channelId.ordinal() == 3) { //the fourth channel gets a fixed value
                rawData = 16777.215;
            }
            // Both draws happen even for disabled channels, so each channel consumes two values
            // from the shared generator whatever its state.
            double data = random.nextDouble() * 100;

            if (nodeConfig.getEnabledChannelsMap().get(channelId)) {
                channels.put(channelId,
                             new VWNode.Channel(rawData, data));

            }
        }
    }


    @Override
    public int getLpProtocol() {
        return 0;
    }

    @Override
    public double getPressure() {
        return 123.3;
    }


    @Override
    public List getReadingWithConfig(Object path) {
        return Collections.emptyList();
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.now();
    }


}
