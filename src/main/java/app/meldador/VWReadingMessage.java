/*
 * Decodes a type-65 vibrating-wire reading: a UTC timestamp, a pressure value, and a number of
 * channels that depends on the payload length, each channel holding a frequency and a thermistor
 * value. getReading turns these into display entries: a pressure row unless the inherited prCode
 * is 82, then one entry for each channel present among ids 0 to 4. The remaining methods format
 * frequency, digits, thermistor and pressure with their units.
 */
package app.meldador;

import readings.ChannelReading;
import app.util.AppContext;
import util.UnitFormatter;
import com.github.jinahya.bit.io.BitInput;
import com.brivano.ls.lib.nodes.vw.VWNode;
import com.brivano.ls.lib.nodes.vw.VWNode.Channel;
import com.brivano.ls.lib.nodes.vw.VWNode.ChannelId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class VWReadingMessage extends AbstractOutReadingMessage {

    public static final String pressureLabel = AppContext.getResourceBundle().getString("vw_label_pressure");
    public static final String commonLabel = AppContext.getResourceBundle().getString("out_reading_common_label");
    public static final String frequencyLabel = AppContext.getResourceBundle().getString("vw_label_frequency");
    public static final String thermistorLabel = AppContext.getResourceBundle().getString("vw_label_thermistor");
    public static final String sensorNotDetectedLabel = AppContext.getResourceBundle().getString("vw_label_sensor_not_detected");


    public static final Logger LOGGER = LoggerFactory.getLogger(VWReadingMessage.class);
    public ZonedDateTime time;
    public double pressure;
    public EnumMap<ChannelId, Channel> channels;
    public Integer numChannels;

    /**
     * Used for Parsing out VW Readings.
     */
    public VWReadingMessage(byte[] rawPayload) {
        super(rawPayload, 65,0);
    }

    public VWReadingMessage(int destId, int functionId) {
        super(65, destId, functionId, 0);
    }

    /**
     * Number of channels by payload length.
     */
    public static final ChannelOffsetMap channelCountBySize = new ChannelOffsetMap();

    public double getPressure() {
        return pressure;
    }

    /**
     * Checks if frequency value returned is a default value denoting not detected.
     * @return true unless the value is the not-detected marker
     */
    public static boolean isFreqValid(Double frequency) {
        // parsePayload divides a 24-bit field by 1000, so this marker is the all-ones raw value
        // 16777215 after scaling.
        return !(frequency.doubleValue() == 16777.215);
    }

    public final String freqToStringWithUnits(double frequency){
        if(isFreqValid(frequency)) {
            return UnitFormatter.printValueWithUnit(Double.valueOf(frequency), 3, " Hz");
        }
        return sensorNotDetectedLabel;
    }

    public final String thermistorToStringWithUnits(double thermistor){
        return UnitFormatter.printValueWithUnit(thermistor, 3, " Ohm");
    }

    public final String freqInDigitsToStringWithUnits(double frequency){
        // Digits are frequency squared over 1000; for example, 1000 Hz gives 1000 digits.
        return UnitFormatter.printValueWithUnit((frequency*frequency)/(1000), 9, " Digits");
    }

    public final String getPressureWithUnits(){
        return UnitFormatter.printValueWithUnit(getPressure(), 1,
                " mBar");
    }

    @Override
    public int getLpProtocol(){
        return 0;
    }

    @Override
    public final List<ChannelReading> getReading() {
        List<ChannelReading> dataSet = new ArrayList<>();

        // When prCode is 82, no pressure row is added and only channel entries are returned.
        if (this.prCode.intValue() != 82) {
            PressureRowList pressureReading = new PressureRowList(this);
            ChannelReading cr = new ChannelReading(commonLabel,
                    pressureReading);
            dataSet.add(cr);
        }
        // Channels are listed in id order 0 to 4. An id with no enum constant, or with no parsed
        // channel, is skipped.
        for (int i = 0; i < 5; i++) {
            ChannelId cId = ChannelId.getChannelId(i);
            if (cId != null) {
                Channel c = channels.get(cId);
                if (c != null) {
                    String label = cId.getLabel();
                    VWChannelReading cr = new VWChannelReading(this, c);
                    ChannelReading channel = new ChannelReading(label, cr);
                    dataSet.add(channel);
                }
            }
        }
        return dataSet;
    }

    @Override
    public ZonedDateTime getTime() {
        return time;
    }

    @Override
    public final void parsePayload(BitInput payloadBuff) throws IOException {
        // The 32-bit unsigned seconds since the epoch are read as a long, so values above the int
        // range stay positive.
        this.time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(payloadBuff.readLong(true, 32)),
                ZoneOffset.UTC);
        // Pressure comes in tenths of a millibar, so 10132 becomes 1013.2.
        this.pressure = payloadBuff.readInt(true, 16)/10.0;

        this.channels = new EnumMap<>(ChannelId.class);
        // Time and pressure are already set before this check. If the size is invalid, the message
        // keeps those values and an empty channel map, and the IOException is thrown.
        numChannels = (Integer) channelCountBySize.get(payload.length);
        if(numChannels == null){
            LOGGER.error("Invalid Message size!");
            throw new IOException("Invalid message size");
        }else{
            // Each channel takes 64 bits: an 8-bit id, a 24-bit frequency in thousandths of a
            // hertz (2500000 becomes 2500.0) and a 32-bit thermistor value in thousandths of an
            // ohm. Bits for unknown ids are still consumed, so the channels after them stay
            // aligned. A repeated id overwrites the earlier entry.
            for (int i = 0; i < numChannels; i++){
                int chanId = payloadBuff.readInt(true, 8);
                double freq = payloadBuff.readInt(true, 24)/(1000.00);
                double therm = payloadBuff.readLong(true, 32)/1000.00;
                ChannelId cId = ChannelId.getChannelId(chanId);
                if (cId != null){
                    this.channels.put(cId, new VWNode.Channel(freq, therm));
                }
            }
        }
    }

    public final Map<ChannelId, Channel> getChannels() {
        return channels;
    }

    @Override
    public List getReadingWithConfig(Object config) {
        // The config argument is ignored and an empty list is always returned.
        return Collections.emptyList();
    }

    @Override
    public final String toString() {
        return "OutReadingVWMessage{" +
                "time=" + time +
                ", pressure=" + pressure +
                ", numChannels=" + numChannels +
                ", channels=" + channels +
                '}';
    }
}
