/*
 * Formats laser readings for one LS_G6_LASER node into four CSV columns: distance, signal
 * strength, gain flag and temperature. The constructor passes the list to HistoricData and then
 * rejects other models. The AbstractMessage overload casts and forwards to the LaserReading
 * overload, which maps each nullable value through an Optional so that a missing value becomes an
 * empty cell. Every row therefore has four cells matching the four headers.
 */
package app.csv;

import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.List;
import java.util.Optional;

import app.meldador.LaserReading;
import app.meldador.AbstractMessage;
import util.UnitFormatter;

/**
 * Historic data for laser data.
 */
public final class LaserReadings extends HistoricData {

    public static final int defaultValue = 0;

    /**
     * Reached only through Optional.map, which never passes null, so the unboxing here never sees
     * null.
     */
    private static String toFlag(Boolean flag) {
        return flag ? "1" : "0";
    }

    private static String formatWithFourDecimals(Double d) {
        return UnitFormatter.formatDecimalsValue(d, 4);
    }

    private static String formatWithOneDecimal(Double d) {
        return UnitFormatter.formatDecimalsValue(d, 1);
    }

    /**
     * Creates an historic data from the provided list of messages.
     *
     * @param outMessageList message list.
     * @param nodeId         node identifier.
     * @param gatewayId      gtaeway identifier.
     * @param model          node model.
     */
    public LaserReadings(List<LaserReading> outMessageList, long nodeId, long gatewayId, String model) {
        // The raw List cast lets the LaserReading list pass to the HistoricData constructor.
        super((List) outMessageList, nodeId, gatewayId, model);

        // This check runs after the superclass constructor has already processed the list.
        if (!NodeType.LS_G6_LASER.containsModel(model)) {
            throw new LsRuntimeException("Can't build historic data for " + LaserReadings.class.getSimpleName()
                    + "for node type" + model + ".", 0);
        }
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        return new String[]{"Distance-" + nodeId, "SignalStrength-" + nodeId,
                "Gain-" + nodeId, "Temperature-" + nodeId};
    }

    @Override
    public String[] getSingleDataLineWithoutTime(AbstractMessage message) {
        // Non-laser messages throw ClassCastException at this cast.
        return getSingleDataLineWithoutTime((LaserReading) message);
    }

    public String[] getSingleDataLineWithoutTime(LaserReading outMessage) {

        // Distance gets four decimals, signal strength is widened to double and gets one decimal,
        // gain is "1" when isLowGain is true and "0" when false, and laser temperature gets one
        // decimal.
        return new String[]{
                Optional.ofNullable(outMessage.getDistance())
                        .map(LaserReadings::formatWithFourDecimals)
                        .orElse(""),
                Optional.ofNullable(outMessage.getSignalStrength())
                        .map(strength -> formatWithOneDecimal(strength.doubleValue()))
                        .orElse(""),
                Optional.ofNullable(outMessage.isLowGain())
                        .map(LaserReadings::toFlag)
                        .orElse(""),
                Optional.ofNullable(outMessage.getLaserTemperature())
                        .map(LaserReadings::formatWithOneDecimal)
                        .orElse(""),

        };
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getFileTypeName() {
        // Fixed type name, independent of the model.
        return "readings";
    }

}
