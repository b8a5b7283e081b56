/*
 * Decodes a node health frame from a bit stream into timestamp, uptime, battery voltage,
 * temperature, optional humidity statistics, serial number, firmware version and time delta. The
 * byte-array constructor hands AM types 64, 70 and 79 to AbstractMessage. parsePayload picks the
 * V3 layout for type 79 and the shared V1/V2 layout for any other type. Each layout reads its
 * fields strictly in frame order, so the sequence of reads must match the frame bit for bit. The
 * rebooted flag is not part of the frame and is only set and read from outside.
 */
package app.meldador;

import firmware.BaseNodeCallback;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;

public class OutHealthMessage extends AbstractMessage {

    private long timestamp;
    private long uptime;
    public double batteryVoltageInVolts;
    private int temperatureInDegrees;
    private double relativeHumidityPercentage;
    private double humidityStd;
    private double humidityDelta;
    private int reserved;
    private int nodeSerialNumber;
    private int majorFwVersion;
    private int minorFwVersion;
    private long timeDelta;

    //This field does not come from the frame, it just holds if there was a reboot since last health val
    private Boolean rebooted = false;
    
    public OutHealthMessage(int node, int seq, int amType)
    {
        super(node, seq, amType);
    }

    public OutHealthMessage(byte[] payload)
    {
        super(payload, Arrays.asList(64, 70, 79));
    }

    private int getMajorFwVersion() {
        return majorFwVersion;
    }

    private int getMinorFwVersion() {
        return minorFwVersion;
    }

    private void parsePayloadV1and2 (BitInput bitInput) throws IOException {
        // Timestamp and uptime are read as unsigned 32-bit values into longs, so they never turn
        // negative.
        this.timestamp = bitInput.readLong(true, 32);
        this.uptime = bitInput.readLong(true, 32);

        //Battery
        // the value is sent in millivolts, and we transform it to volts
        this.batteryVoltageInVolts = (double) bitInput.readInt(true, 16) / 1000.0;

        this.temperatureInDegrees = bitInput.readInt(true, 8);

        //Just 16 bits in V1 and 2
        this.nodeSerialNumber = bitInput.readInt(true, 16);
        this.majorFwVersion = bitInput.readInt(true, 8);
        this.minorFwVersion = bitInput.readInt(true, 8);
        // Only type 70 carries the trailing 16-bit time delta; for type 64 it stays 0 and
        // getTimeDelta throws instead.
        if (this.amType == 70)
        {
            this.timeDelta = bitInput.readInt(true, 16);
        }
    }

    private void parsePayloadV3 (BitInput bitInput) throws IOException {
        this.timestamp = bitInput.readLong(true, 32);
        // The 2-bit humidity flag and the 30-bit uptime share one 32-bit word.
        byte hasHumidity = bitInput.readByte(true, 2);
        this.uptime = bitInput.readInt(true, 30);
        // Battery comes in hundredths of a volt in 12 bits, so 365 gives 3.65 V and the largest
        // value is 40.95 V.
        this.batteryVoltageInVolts = (double) bitInput.readInt(true, 12) / 100.0;
        this.temperatureInDegrees = bitInput.readInt(true, 8);

        // Only flag value 1 adds the 32-bit humidity block (10 + 9 + 10 + 3 reserved bits, values
        // in tenths); otherwise the humidity fields keep their previous values, 0 on a fresh
        // message.
        if (hasHumidity == 1)
        {
            this.relativeHumidityPercentage =  (double) bitInput.readInt(true, 10) / 10.0;
            this.humidityStd = (double) bitInput.readInt(true, 9) / 10.0;
            this.humidityDelta = (double) bitInput.readInt(true, 10) / 10.0;
            this.reserved = bitInput.readInt(true, 3);
        }
            
        //V3 uses 20 bits of node Serial Number
        this.nodeSerialNumber = bitInput.readInt(true, 20);

        this.majorFwVersion = bitInput.readInt(true, 8);
        this.minorFwVersion = bitInput.readInt(true, 8);
        this.timeDelta = bitInput.readInt(true, 16);
    }

    public final double getBatteryVoltageInVolts() {
        return batteryVoltageInVolts;
    }

    public BaseNodeCallback getFirmwareVersion()
    {
        return new BaseNodeCallback(getMajorFwVersion(), getMinorFwVersion());
    }

    public final double getHumidityDelta() {
        return humidityDelta;
    }
    public final double getHumidityStd() {
        return humidityStd;
    }

    public int getNodeSerialNumber() {
        return nodeSerialNumber;
    }

    public final double getRelativeHumidityPercentage() {
        return relativeHumidityPercentage;
    }

    public final int getReserved() {
        return reserved;
    }

    public int getTemperatureInDegrees() {
        return temperatureInDegrees;
    }

    @Override
    public final ZonedDateTime getTime() {
            // Treats timestamp as seconds since the epoch in UTC.
            return ZonedDateTime.ofInstant(Instant.ofEpochSecond(getTimestamp()), ZoneOffset.UTC);
    }

    public long getTimeDelta() throws LsNodeInfoUnavailable {
        // Type 70 and type 79 frames both read a time delta, so only type 64 lacks one.
        if (amType == 64) {
            throw new LsNodeInfoUnavailable("Old node fw version, healthV1 has no time delta");
        }
        return timeDelta;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUptime() {
        return uptime;
    }
    
    /**
     * A battery reading above 4.5 V is taken as USB power; exactly 4.5 V counts as battery.
     */
    public final boolean isPoweredByUSB () {
        return this.batteryVoltageInVolts > 4.5; 
    }

    @Override
    public final void parsePayload(BitInput bitInput) throws IOException {
        if (amType == 79) {
            parsePayloadV3(bitInput);
        }
        else {
            parsePayloadV1and2(bitInput);
        }
    }

    public Boolean rebootedDetected() {
        return rebooted;
    }

    public void setRebooted(Boolean rebooted) {
        this.rebooted = rebooted;
    }

    @Override
    public final String toString() {
        return "OutHealthMessage{" + "rebooted=" + rebooted + ", timestamp=" + timestamp + ", uptime=" + uptime + ", batteryVoltageInVolts=" + batteryVoltageInVolts + ", temperatureInDegrees=" + temperatureInDegrees + ", relativeHumidityPercentage=" + relativeHumidityPercentage + ", relativeHumidityStd=" + humidityStd + ", relativeHumidityDelta=" + humidityDelta + ", nodeSerialNumber=" + nodeSerialNumber + ", majorFwVersion=" + majorFwVersion + ", minorFwVersion=" + minorFwVersion + ", timeDelta=" + timeDelta + '}';
    }


}
