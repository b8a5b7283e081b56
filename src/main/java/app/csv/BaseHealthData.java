/*
 * Turns health messages into CSV cells: a fixed header row and one row of values per message, with
 * both lists built in the same order so each value lands under its header. Both methods add three
 * humidity columns only when UnitFormatter.isSupportedByFirmware accepts "3.2" for the fwVersion
 * field, so fwVersion must be set before headers or lines are built and must not change between
 * the two. getFileTypeName picks the file name part from the public firstTypeName flag.
 */
package app.csv;

import java.util.ArrayList;
import java.util.List;

import app.meldador.AbstractMessage;
import app.meldador.OutHealthMessage;
import util.UnitFormatter;

@SuppressWarnings("java:S1192")
public class BaseHealthData extends TimezoneHistoricData
{
    /**
     * The health columns and lines produced here are the same as those in HealthData.
     */
    public BaseHealthData(List<OutHealthMessage> dataMessages, long nodeId, long gatewayId, String model)
    {
        super(dataMessages, nodeId, gatewayId, model);
    }
    
    @Override
    public final String[] getSingleDataLineWithoutTime(AbstractMessage abs)
    {
        // Any message that is not an OutHealthMessage fails here with ClassCastException.
        return this.getSingleDataLineWithoutTime((OutHealthMessage) abs);
    }
    
    public final String[] getSingleDataLineWithoutTime(OutHealthMessage msg)
    {
        List<String> dataLineWithoutTime = new ArrayList();
        dataLineWithoutTime.add(Double.toString(msg.batteryVoltageInVolts));
        dataLineWithoutTime.add(Integer.toString(msg.getTemperatureInDegrees()));
        
        // Same firmware test as the headers; with it a row has six cells, without it four.
        if (UnitFormatter.isSupportedByFirmware("3.2", this.fwVersion))
        {
            dataLineWithoutTime.add(Double.toString(msg.getRelativeHumidityPercentage()));
            dataLineWithoutTime.add(Double.toString(msg.getHumidityStd()));
            dataLineWithoutTime.add(Double.toString(msg.getHumidityDelta()));
        }
        
        // Uptime is always the last cell, matching the final header.
        dataLineWithoutTime.add(Long.toString(msg.getUptime()));
        return (String[]) dataLineWithoutTime.toArray(new String[0]);
    }
    
    @Override
    @SuppressWarnings("ConstantConditions")
    public final String[] getColumnHeadersWithoutTime()
    {
        List<String> columnHeadersWithoutTime = new ArrayList();
        columnHeadersWithoutTime.add("BattInVolts-" + this.nodeId + "-Health");
        columnHeadersWithoutTime.add("InternalTempInCelsius-" + this.nodeId + "-Health");
        // For node 42 with the firmware test passing, the headers run BattInVolts-42-Health,
        // InternalTempInCelsius-42-Health, three RelativeHumidity headers, then
        // NodeUptimeInSecondsHealth: six in all, else four.
        if (UnitFormatter.isSupportedByFirmware("3.2", this.fwVersion))
        {
            columnHeadersWithoutTime.add("RelativeHumidity-" + this.nodeId + "-Health");
            columnHeadersWithoutTime.add("RelativeHumidityStd-" + this.nodeId + "-Health");
            columnHeadersWithoutTime.add("RelativeHumidityDelta-" + this.nodeId + "-Health");
        }
        
        // Unlike the other headers this one carries no node ID.
        columnHeadersWithoutTime.add("NodeUptimeInSecondsHealth");
        return (String[]) columnHeadersWithoutTime.toArray(new String[0]);
    }
    
    /**
     * Public and mutable; getFileTypeName reads it under the instance lock.
     */
    public boolean firstTypeName = true;
    
    @Override
    public final synchronized String getFileTypeName()
    {
        // "health" while firstTypeName is set, as it is from the start; every call gives the same
        // name, so the file name and later uses of it agree.
        if (this.firstTypeName)
        {
            return "health";
        }
        else
        {
            return "healthv3_1";
        }
    }
}
