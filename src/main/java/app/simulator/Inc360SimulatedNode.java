package app.simulator;

import com.brivano.ls.lib.nodes.inc360.Inc360Node;

import java.util.EnumMap;

import app.meldador.Inc360ReadingMessage;

/**
 * Simulated Inc360 reading that holds each axis flag as given.
 */
public final class Inc360SimulatedNode extends Inc360ReadingMessage {

    public Inc360SimulatedNode(int radiogroup, int radioAddress,
                               boolean axisX,
                               boolean axisY,
                               boolean axisZ) {
        // Passes address before group, the reverse of this constructor's order.
        super(radioAddress, radiogroup);
        channels = new EnumMap<>(Inc360Node.Channel.class);
        channels.put(Inc360Node.Channel.AXIS_X, axisX);
        channels.put(Inc360Node.Channel.AXIS_Y, axisY);
        channels.put(Inc360Node.Channel.AXIS_Z, axisZ);

    }
}
