/*
 * Builds a configuration message for an Inc360 node whose channel map records, for each of the X,
 * Y and Z axes, whether that axis is enabled.
 */
package app.simulator;

import com.brivano.ls.lib.nodes.inc360.Inc360Node;

import java.util.EnumMap;

import app.meldador.ConfigMessage;

public final class Inc360SimulatedNode extends ConfigMessage {

    public Inc360SimulatedNode(int radiogroup, int radioAddress,
                               boolean axisX,
                               boolean axisY,
                               boolean axisZ) {
        super(radioAddress, radiogroup);
        // The EnumMap keeps entries in enum order.
        config = new EnumMap<>(Inc360Node.Channel.class);
        config.put(Inc360Node.Channel.AXIS_X, axisX);
        config.put(Inc360Node.Channel.AXIS_Y, axisY);
        config.put(Inc360Node.Channel.AXIS_Z, axisZ);

    }
}
