/*
 * Decodes a calibration frame of type 146 into a UTC calibration time and ten float parameters
 * keyed by localized labels. parsePayload reads a 32-bit epoch-seconds value, then ten 32-bit
 * words, each turned into a float by convertBytesToFloat. Each float goes into a LinkedHashMap so
 * the map keeps frame order: axis A offset and coefficients A to D, then the same five for axis B.
 */
package app.meldador;

import app.util.AppContext;
import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

public class OutIncCalibrationMessage extends BaseMessage {

    private ZonedDateTime calTimeUTC;
    /**
     * Stays null until parsePayload runs; if two label strings were equal, the later put would
     * replace the earlier entry.
     */
    public LinkedHashMap calParameters;

    public static final String axisACoefALabel = AppContext.getResourceBundle().getString("inc15_label_axis_a_coef_a");
    public static final String axisACoefBLabel = AppContext.getResourceBundle().getString("inc15_label_axis_a_coef_b");
    public static final String axisACoefCLabel = AppContext.getResourceBundle().getString("inc15_label_axis_a_coef_c");
    public static final String axisACoefDLabel = AppContext.getResourceBundle().getString("inc15_label_axis_a_coef_d");
    public static final String axisAOffsetLabel = AppContext.getResourceBundle().getString("inc15_label_axis_a_offset");

    public static final String axisBCoefALabel = AppContext.getResourceBundle().getString("inc15_label_axis_b_coef_a");
    public static final String axisBCoefBLabel = AppContext.getResourceBundle().getString("inc15_label_axis_b_coef_b");
    public static final String axisBCoefCLabel = AppContext.getResourceBundle().getString("inc15_label_axis_b_coef_c");
    public static final String axisBCoefDLabel = AppContext.getResourceBundle().getString("inc15_label_axis_b_coef_d");
    public static final String axisBOffsetLabel = AppContext.getResourceBundle().getString("inc15_label_axis_b_offset");
    
    public OutIncCalibrationMessage(int node, int seq) {
        super(146, node, seq);
    }

    public OutIncCalibrationMessage(byte[] payload) {
        super(payload, 146);
    }

    /**
     * Writes the value big-endian into 8 bytes and reads the float at offset 4, so only the low 32
     * bits are used as IEEE 754 bits, as with Float.intBitsToFloat((int) value); 0x3F800000 gives
     * 1.0f. Sign extension from a 32-bit read only touches the ignored high bytes.
     */
    private float convertBytesToFloat(long value) {
        ByteBuffer buf = ByteBuffer.wrap(ByteBuffer.allocate(8).putLong(value).array());
        return buf.getFloat(4);
    }
    
    /**
     * Returns the map held by this message itself, which is null before parsePayload.
     */
    public Map<String, Float> getCalParameters() {
        return calParameters;
    }

    public ZonedDateTime getCalTimeUTC() {
        return calTimeUTC;
    }
    
    @Override
    public final void parsePayload(BitInput bits) throws IOException {

        // The 32-bit time is read into a long as seconds since the epoch.
        long utcSeconds = bits.readLong(true, 32);
        Instant date = Instant.ofEpochSecond(utcSeconds);
        ZoneId zoneId = ZoneId.of("UTC");
        this.calTimeUTC = ZonedDateTime.ofInstant(date, zoneId);

        calParameters = new LinkedHashMap();
        float value = 0;
        // The order of these reads is the frame's word order; reordering them would attach values
        // to the wrong labels.
        long bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisAOffsetLabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisACoefALabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisACoefBLabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisACoefCLabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisACoefDLabel, value);

        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisBOffsetLabel, value);

        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisBCoefALabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisBCoefBLabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisBCoefCLabel, value);
        
        bytes = bits.readInt32();
        value = convertBytesToFloat(bytes);
        calParameters.put(axisBCoefDLabel, value);
    }

    @Override
    public final String toString() {
        return "OutIncCalibrationMessage{" + "calTimeUTC=" + calTimeUTC + ", calParameters=" + calParameters + '}';
    }

}
