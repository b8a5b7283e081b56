/*
 * Turns a list of ReadingPayload messages from an INC360 alarm node into CSV columns. It produces
 * a fixed header row of nineteen names, each suffixed with the node id, and one row of nineteen
 * strings per message in the same order. The constructor lets the superclass store the messages
 * and ids, then rejects any hardware model outside the LS_G6_INC360_ALARM node type. Each row
 * holds temperature, tilt and standard deviation per axis, then the three alarm flags, then three
 * alarm columns for each of X, Y and Z.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.inc360alarm.Inc360AlarmNode;

import java.util.List;

import app.meldador.ReadingPayload;
import util.UnitFormatter;

/**
 * Historical data modifier from collection of {@link ReadingPayload}
 * to columns values suitable to {@link Inc360AlarmNode} data.
 */
public final class Inc360AlarmHistoricData extends HistoricData<ReadingPayload> {

    /**
     * Constructs new instance based on messages given.
     *
     * @param messages            Collection of messages
     * @param nodeId              Node id this data belongs to
     * @param gatewayId           Gateway id who received messages
     * @param nodeHardwareModel   Node hardware model
     */
    public Inc360AlarmHistoricData(List<ReadingPayload> messages, long nodeId,
                                   long gatewayId,
                                   String nodeHardwareModel) {
        super(messages, nodeId, gatewayId, nodeHardwareModel);
        // The check runs after super because Java requires the superclass call first; a model
        // outside this node type throws LsRuntimeException with code 0, so no instance exists for
        // other nodes.
        if (!NodeType.LS_G6_INC360_ALARM.containsModel(nodeHardwareModel)) {
            throw new LsRuntimeException("Can't build historic data for " +
                    Inc360AlarmHistoricData.class.getSimpleName() +
                    "for node type" + nodeHardwareModel + ".", 0);
        }
    }

    /**
     * Returned as the file type name for every INC360 alarm export.
     */
    public String getFileTypeName() {
        return "readings";
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        // Order here must match getSingleDataLineWithoutTime: seven measurement columns, three
        // alarm flags, then active, location and value for each axis.
        return new String[]{
                "Temp" + "-" + nodeId,
                "XaxisTilt" + "-" + nodeId,
                "YaxisTilt" + "-" + nodeId,
                "ZaxisTilt" + "-" + nodeId,
                "XaxisStd" + "-" + nodeId,
                "YaxisStd" + "-" + nodeId,
                "ZaxisStd" + "-" + nodeId,
                "AlertConfigured" + "-" + nodeId,
                "AlertTriggeredMsg" + "-" + nodeId,
                "AlertActive" + "-" + nodeId,
                "XaxisAlertActive" + "-" + nodeId,
                "XaxisAlertLocation" + "-" + nodeId,
                "XaxisAlertValue" + "-" + nodeId,
                "YaxisAlertActive" + "-" + nodeId,
                "YaxisAlertLocation" + "-" + nodeId,
                "YaxisAlertValue" + "-" + nodeId,
                "ZaxisAlertActive" + "-" + nodeId,
                "ZaxisAlertLocation" + "-" + nodeId,
                "ZaxisAlertValue" + "-" + nodeId
        };
    }

    /**
     * Per-axis alarm columns are filled only when the alarm is active: the enabled flag is blank
     * otherwise, and location and value stay blank unless the alarm is both active and enabled for
     * that axis. For example, an active alarm with X enabled and Y disabled gives X "1", its
     * location flag and its value to two decimals, and gives Y "0", "", "".
     */
    @Override
    public String[] getSingleDataLineWithoutTime(ReadingPayload message) {
        // Standard deviations get six decimals, or seven when the message reports high precision;
        // tilts always use four decimals, temperature one and threshold values two.
        int axisDecimals = 6;
        if (message.isHighPrecision()) {
            axisDecimals = 7;
        }

        // A null measurement becomes an empty cell instead of being formatted, and each boolean
        // flag becomes "1" or "0".
        return new String[]{
                message.getTemperature() != null ?
                        UnitFormatter.formatDecimalsValue(message.getTemperature(), 1) : "",
                message.getAxisX() != null ?
                        UnitFormatter.formatDecimalsValue(message.getAxisX(), 4) : "",
                message.getAxisY() != null ?
                        UnitFormatter.formatDecimalsValue(message.getAxisY(), 4) : "",
                message.getAxisZ() != null ?
                        UnitFormatter.formatDecimalsValue(message.getAxisZ(), 4) : "",
                message.getStdDevX() != null ?
                        UnitFormatter.formatDecimalsValue(message.getStdDevX(), axisDecimals) : "",
                message.getStdDevY() != null ?
                        UnitFormatter.formatDecimalsValue(message.getStdDevY(), axisDecimals) : "",
                message.getStdDevZ() != null ?
                        UnitFormatter.formatDecimalsValue(message.getStdDevZ(), axisDecimals) : "",
                message.isAlarmConfigured() ? "1" : "0",
                message.isAlarmTriggered() ? "1" : "0",
                message.isAlarmActive() ? "1" : "0",
                message.isAlarmActive() ?
                        message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_X) ? "1" : "0" : "",
                message.isAlarmActive() && message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_X) ?
                        message.getLocationAbsoluteThresholdBroken(Inc360AlarmNode.Axis.AXIS_X) ? "1" : "0" : "",
                message.isAlarmActive() && message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_X) ?
                        UnitFormatter.formatDecimalsValue(message.getValueAbsoluteThresholdBroken(Inc360AlarmNode.Axis.AXIS_X), 2) : "",
                message.isAlarmActive() ?
                        message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_Y) ? "1" : "0" : "",
                message.isAlarmActive() && message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_Y) ?
                        message.getLocationAbsoluteThresholdBroken(Inc360AlarmNode.Axis.AXIS_Y) ? "1" : "0" : "",
                message.isAlarmActive() && message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_Y) ?
                        UnitFormatter.formatDecimalsValue(message.getValueAbsoluteThresholdBroken(Inc360AlarmNode.Axis.AXIS_Y), 2) : "",
                message.isAlarmActive() ?
                        message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_Z) ? "1" : "0" : "",
                message.isAlarmActive() && message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_Z) ?
                        message.getLocationAbsoluteThresholdBroken(Inc360AlarmNode.Axis.AXIS_Z) ? "1" : "0" : "",
                message.isAlarmActive() && message.isAlarmEnabled(Inc360AlarmNode.Axis.AXIS_Z) ?
                        UnitFormatter.formatDecimalsValue(message.getValueAbsoluteThresholdBroken(Inc360AlarmNode.Axis.AXIS_Z), 2) : "",
        };
    }
}
