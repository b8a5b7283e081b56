package app.meldador;

/**
 * Status an inclinometer (Inc360, Inc360 alarm) reports with its reading, as a 4-bit code. Each
 * constant pairs a heading with a detail text.
 */
public enum SensorStatus {
    OK(0, "OK", "No error"),
    SENSOR_NOT_RESPONDING(1, "Sensor not responding", "No data from the sensor"),
    SELF_TEST_ERROR(2, "Self test error", "Only the temperature is valid"),
    INVALID_TEMPERATURE(3, "Invalid temperature", "Only the axes are valid"),
    UNKNOWN(-1, "Unrecognized error", "Unknown");

    public final int code;
    public final String generalError;
    public final String errorMessage;

    SensorStatus(int code, String generalError, String errorMessage) {
        this.code = code;
        this.generalError = generalError;
        this.errorMessage = errorMessage;
    }

    /**
     * @return the status with this code, UNKNOWN for any other
     */
    public static SensorStatus getError(int code) {
        for (SensorStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public String getGeneralError() {
        return generalError;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
