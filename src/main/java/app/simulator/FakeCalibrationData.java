/*
 * Produces a simulated calibration message with fixed content. The constructor fills each axis A
 * and B offset and coefficient label with one shared value, and the getters return that map and a
 * constant UTC time.
 */
package app.simulator;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import app.meldador.OutIncCalibrationMessage;

public final class FakeCalibrationData extends OutIncCalibrationMessage {

    public FakeCalibrationData(int nodeId, int prCode) {
        // The superclass takes the PR code first and the node ID second, the reverse of this
        // constructor's parameters.
        super(prCode, nodeId);

        // LinkedHashMap keeps the ten labels in insertion order when iterated, with axis A before
        // axis B.
        this.calParameters = new LinkedHashMap<>();
        this.calParameters.put(OutIncCalibrationMessage.axisAOffsetLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisACoefALabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisACoefBLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisACoefCLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisACoefDLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisBOffsetLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisBCoefALabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisBCoefBLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisBCoefCLabel, 0.1234f);
        this.calParameters.put(OutIncCalibrationMessage.axisBCoefDLabel, 0.1234f);
    }

    @Override
    public final ZonedDateTime getCalTimeUTC() {
        return ZonedDateTime.of(2010, 5, 1, 0, 0, 0, 0, ZoneId.of("UTC"));
    }

    @Override
    public final Map<String, Float> getCalParameters() {
        // Returns the live map rather than a copy, so changes a caller makes alter this message.
        return this.calParameters;
    }
}
