/*
 * Decodes a calibration payload, for message id 152, into a UTC timestamp and six per-axis float
 * values. parsePayload fills both fields, so they stay null until a payload has been parsed. The
 * getters and toString only read what parsePayload left there.
 */
package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.EnumMap;

public class CalibrationMessage extends BaseMessage {

    public ZonedDateTime calTimeUTC;
    public EnumMap<CalibrationAxisParam, Float> calibrationParam;

    public CalibrationMessage(int seqNbr, int nodeIdTo) {
        super(152, seqNbr, nodeIdTo);
    }

    public CalibrationMessage(byte[] bytes) {
        super(bytes, 152);
    }

    public final ZonedDateTime getCalTimeUTC() {
        return calTimeUTC;
    }

    public final EnumMap<CalibrationAxisParam, Float> getCalibrationParam() {
        return calibrationParam;
    }


    @Override
    public final void parsePayload(BitInput in) throws IOException {

        // A new map is built on each parse, so parsing again never mixes values from the two
        // payloads.
        calibrationParam = new EnumMap<>(CalibrationAxisParam.class);
        // The timestamp is a 32-bit unsigned count of epoch seconds, so it can never be negative.
        calTimeUTC = ZonedDateTime.ofInstant(Instant.ofEpochSecond(in.readLong(true, 32)), ZoneId.of("UTC"));
        // Floats arrive offset-then-gain per axis, X, Y, then Z, and each carries the raw IEEE-754
        // bits of one 32-bit word. The EnumMap still iterates in enum order, so toString lists
        // gain before offset.
        calibrationParam.put(CalibrationAxisParam.AXIS_X_OFFSET, Float.intBitsToFloat(in.readInt32()));
        calibrationParam.put(CalibrationAxisParam.AXIS_X_GAIN, Float.intBitsToFloat(in.readInt32()));
        calibrationParam.put(CalibrationAxisParam.AXIS_Y_OFFSET, Float.intBitsToFloat(in.readInt32()));
        calibrationParam.put(CalibrationAxisParam.AXIS_Y_GAIN, Float.intBitsToFloat(in.readInt32()));
        calibrationParam.put(CalibrationAxisParam.AXIS_Z_OFFSET, Float.intBitsToFloat(in.readInt32()));
        calibrationParam.put(CalibrationAxisParam.AXIS_Z_GAIN, Float.intBitsToFloat(in.readInt32()));
    }

    @Override
    public final String toString() {
        return "OutInc360CalibrationMessage{" +
                "calTimeUTC=" + calTimeUTC +
                ", calibrationParam=" + calibrationParam +
                '}';
    }
}
