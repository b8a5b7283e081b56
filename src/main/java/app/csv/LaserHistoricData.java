package app.csv;

import util.UnitFormatter;
import app.meldador.AbstractMessage;
import app.meldador.LaserTil90Reading;
import com.brivano.ls.lib.exceptions.LsRuntimeException;
import com.brivano.ls.lib.nodes.NodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Data for the laser tilt node from a request of historic data.
 */
public final class LaserHistoricData extends HistoricData{

    //region Constructor and Initializer

    /**
     * Creates an instance with nodeId, created time, and message list.
     *
     * @param messages           laser data message list.
     * @param nodeId             node identifier.
     * @param createdTimeMillis  node created time value (epoch-milliseconds).
     * @param nodeHardwareModel  the model of the node the data is from.
     * @exception LsRuntimeException if node type invalid
     */
    public LaserHistoricData(List<LaserTil90Reading> messages, long nodeId, long createdTimeMillis, String nodeHardwareModel) {
        // The superclass constructor must run first, so the model check below happens only after
        // the base state is set.
        super(messages, nodeId, createdTimeMillis,nodeHardwareModel);

        // Only hardware models listed under LS_G6_LASER_TIL90 are accepted; any other model,
        // including one unknown to NodeType, throws.
        if(!NodeType.LS_G6_LASER_TIL90.containsModel(nodeHardwareModel))
            throw new LsRuntimeException("Can't build historic data for " + LaserHistoricData.class.getSimpleName() + "for node type" + nodeHardwareModel + ".", 0);
    }

    //endregion



    //region getters/setters of columns used in CSV
    @Override
    public String[] getSingleDataLineWithoutTime(AbstractMessage messageObj) {
        // A message that is not a LaserReading throws ClassCastException here.
        return getSingleDataLineWithoutTime((LaserTil90Reading)messageObj);

    }

    /**
     * Builds the 11 cells in the same order as getColumnHeadersWithoutTime. A null field becomes
     * an empty cell, so the columns never shift.
     */
    public String[] getSingleDataLineWithoutTime(LaserTil90Reading laserMessage) {
        List<String> row = new ArrayList<>();

        // Distance and the three axes use 4 decimals, the temperatures 1 and the standard
        // deviations 7.
        row.add(laserMessage.getDistance() != null? UnitFormatter.formatDecimalsValue(laserMessage.getDistance(),4) : "");
        row.add(laserMessage.getSignalStrength() != null? laserMessage.getSignalStrength().toString(): "");
        // The Boolean gain is written as "1" for true and "0" for false.
        row.add(laserMessage.getGain() != null ? (laserMessage.getGain() ? "1" : "0") : "");
        row.add(laserMessage.getLaserTemperature() != null ? UnitFormatter.formatDecimalsValue(laserMessage.getLaserTemperature(),1) : "");
        row.add(laserMessage.getTiltTemperature() != null? UnitFormatter.formatDecimalsValue(laserMessage.getTiltTemperature(),1) : "");
        row.add(laserMessage.getAxisX() !=null? UnitFormatter.formatDecimalsValue(laserMessage.getAxisX(),4): "");
        row.add(laserMessage.getAxisY() !=null? UnitFormatter.formatDecimalsValue(laserMessage.getAxisY(),4): "");
        row.add(laserMessage.getAxisZ() !=null? UnitFormatter.formatDecimalsValue(laserMessage.getAxisZ(),4): "");

        row.add(laserMessage.getStdDevX() !=null? UnitFormatter.formatDecimalsValue(laserMessage.getStdDevX(),7): "");
        row.add(laserMessage.getStdDevY() !=null? UnitFormatter.formatDecimalsValue(laserMessage.getStdDevY(),7): "");
        row.add(laserMessage.getStdDevZ() !=null? UnitFormatter.formatDecimalsValue(laserMessage.getStdDevZ(),7): "");

        return row.toArray(new String[0]);
    }

    @Override
    public String[] getColumnHeadersWithoutTime() {
        return new String[] {
                "Distance-" + nodeId,
                "SignalStrength-" + nodeId,
                "Gain-" + nodeId,
                "TemperatureLaser-" + nodeId,
                "TemperatureTilt-" + nodeId,
                "XaxisTilt-" + nodeId,
                "YaxisTilt-" + nodeId,
                "ZaxisTilt-" + nodeId,

                "XaxisStd-" + nodeId,
                "YaxisStd-" + nodeId,
                "ZaxisStd-" + nodeId,


        };
    }

    //endregion

    @Override
    public String getFileTypeName(){return "readings";}

}
