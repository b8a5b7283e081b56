package readings;

import app.protocol.ErrorCode;

/**
 * The result of a GNSS corrections coverage test: its error code, the reception at the node
 * (rover) and at the base.
 */
public final class SensorReadingEvent {

    public final ErrorCode errorCode;
    public final ResponseRssiStats roverReception;
    public final PetitionRssiStats baseReception;

    public SensorReadingEvent(ErrorCode errorCode, ResponseRssiStats roverReception, PetitionRssiStats baseReception) {
        this.errorCode = errorCode;
        this.roverReception = roverReception;
        this.baseReception = baseReception;
    }

    @Override
    public String toString() {
        return "SensorReadingEvent{errorCode=" + errorCode + "}";
    }
}
