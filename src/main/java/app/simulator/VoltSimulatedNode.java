/*
 * Fakes voltage channel readings by visiting every analog channel id: enabled channels get a
 * random raw value and data value under their configured input type, disabled ones only a FALSE
 * flag. Readings with configuration are empty, time is the current instant and the protocol is 0.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.analog.AnalogNode;
import com.brivano.ls.lib.nodes.analog.VoltConfig;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Random;

import app.meldador.OutReadingVoltMessage;
import app.nodes.AbstractFakeNode;

public final class VoltSimulatedNode extends OutReadingVoltMessage {

    public VoltSimulatedNode(int radiogroup, int radioAddress, VoltConfig nodeConfig) {
        super(radiogroup, radioAddress);
        final Random random = AbstractFakeNode.random;
        channels = new EnumMap<>(AnalogNode.ChannelId.class);
        enabledChannels = new EnumMap<>(AnalogNode.ChannelId.class);
        for (AnalogNode.ChannelId channelId : AnalogNode.ChannelId.values()) {
            AnalogNode.InputType inputType;
            // A missing or null entry in the enabled map throws NullPointerException when unboxed,
            // and an enabled channel needs a channel configuration to read its input type.
            if (nodeConfig.getEnabledChannelsMap().get(channelId)) {
                enabledChannels.put(channelId, Boolean.TRUE);
                inputType = nodeConfig.getChannelConfigMap().get(channelId).getInputType();
                // Raw data is 0..999999 and the data value lies in [0, 10).
                final int channelRawData = random.nextInt(1000000);
                final double channelDataValue = random.nextDouble() * 10;


                channels.put(channelId,
                             new AnalogNode.Channel(inputType, channelRawData, channelDataValue));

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
