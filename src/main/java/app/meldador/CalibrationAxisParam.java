/*
 * Keys for the gain and offset calibration values of three axes.
 */
package app.meldador;

public enum CalibrationAxisParam {
    AXIS_X_GAIN,
    AXIS_X_OFFSET,
    AXIS_Y_GAIN,
    AXIS_Y_OFFSET,
    AXIS_Z_GAIN,
    AXIS_Z_OFFSET,
}
