/*
 * Fakes a Pico channel reading by walking every channel id: enabled channels get a random raw
 * value and data value under their configured input type, disabled ones only a FALSE flag. A
 * random offset and the count of enabled channels are stored as well. Readings with configuration
 * are empty, time is the current instant and the protocol is 0.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.pnode.PicoConfig;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

import app.meldador.ChannelDataSource;
import app.nodes.AbstractFakeNode;

public final class PicoSimulatedNode extends ChannelDataSource {

    public PicoSimulatedNode(int radiogroup, int radioAddress, PicoConfig nodeConfig) {
        super(radiogroup, radioAddress);
        final Random random = AbstractFakeNode.random;
        channels = new EnumMap<>(PicoNode.ChannelId.class);

        enabledChannels = new EnumMap<>(PicoNode.ChannelId.class);
        // Offset lies in 0..39.
        randomOffset = random.nextInt(40);
        // Counts the enabled-map values that are true.
        final long enabledChannelCount = nodeConfig.getEnabledChannelsMap().values().stream()
                                                             .filter(Boolean::booleanValue)
                                                             .count();
        enabledCount = (int)enabledChannelCount;
        for (final PicoNode.ChannelId channelId : PicoNode.ChannelId.values()) {
            final PicoNode.InputType inputType;
            // A missing or null enabled-map entry would throw NullPointerException when unboxed
            // here.
            if (nodeConfig.getEnabledChannelsMap().get(channelId)) {
                enabledChannels.put(channelId, Boolean.TRUE);
                // An enabled channel must also have an entry in the channel configuration map,
                // since its input type is read from it.
                inputType = nodeConfig.getChannelConfigMap().get(channelId).getInputType();
                // Raw data is 0..999 and the data value lies in [0, 10).
                final int channelRawData = random.nextInt(1000);
                final double channelDataValue = random.nextDouble() * 10;

                channels.put(channelId,
                             new PicoNode.Channel(inputType, channelRawData, channelDataValue));

            } else {
                enabledChannels.put(channelId, Boolean.FALSE);
            }
        }
    }



    @Override
    public List getReadingWithConfig(Object path) {
        return Collections.emptyList();
    }

    @Override
    public ZonedDateTime getTime() {
        return ZonedDateTime.now();
    }

    @Override
    public int getLpProtocol() {
        return 0;
    }
}
