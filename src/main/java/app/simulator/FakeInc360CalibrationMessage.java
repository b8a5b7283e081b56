package app.simulator;

import java.time.ZonedDateTime;
import java.util.EnumMap;

import app.meldador.CalibrationAxisParam;
import app.meldador.CalibrationMessage;

/**
 * Custom implementation of calibration message.
 * @see CalibrationMessage
 */
public final class FakeInc360CalibrationMessage extends CalibrationMessage {

    /**
     * Constructor.
     *
     * @param nodeId                Node ID.
     * @param prCode                PR code.
     * @param calibrationParameters Map of calibration parameters.
     * @param calTimeUTC            Time from when the calibration is.
     */
    public FakeInc360CalibrationMessage(int nodeId, int prCode,
                                        EnumMap<CalibrationAxisParam, Float> calibrationParameters,
                                        ZonedDateTime calTimeUTC) {

        super(prCode, nodeId);
        // Map and time are kept by reference, not copied; MessageFactory builds a fresh map per
        // call, so its messages never share one.
        this.calibrationParam = calibrationParameters;
        this.calTimeUTC = calTimeUTC;
    }
}
