/*
 * Requests stored data between a start time and an end time, given in epoch seconds. All values go
 * into a DataRequestBody, and the payload and text come straight from that body. The setters can
 * change the selection after construction.
 */
package app.message;

import app.body.DataRequestBody;

import java.time.ZonedDateTime;

public final class GetDataMessage extends ProtoMessage {

    /**
     * Takes times that are already in epoch seconds and always requests every data type.
     */
    public GetDataMessage(long startTime, long endTime) {
        super(new DataRequestBody());
        setDataTypeAll();
        ((DataRequestBody) body).set_startTimeInEpoch(startTime);
        ((DataRequestBody) body).set_endTimeInEpoch(endTime);
    }

    public GetDataMessage(ZonedDateTime startTime, ZonedDateTime endTime, boolean rawData) {
        super(new DataRequestBody());
        // Selects raw data or all types before the times are set; the order of these calls does
        // not matter because each one writes its own body field.
        if (rawData) setDataTypeRawData();
        else setDataTypeAll();
        setStartTime(startTime);
        setEndTime(endTime);
    }

    /**
     * Zero in this field means all data types.
     */
    public void setDataTypeAll() {
        ((DataRequestBody) body).set_amTypeDataZeroForAllTypes((short) 0x00);
    }

    public void setDataTypeRawData() {
        ((DataRequestBody) body).set_amTypeDataZeroForAllTypes((short) 0x56);
    }

    /**
     * Only whole epoch seconds are kept, so two ZonedDateTimes for the same instant in different
     * zones give the same value.
     */
    public void setStartTime(ZonedDateTime startTime) {
        ((DataRequestBody) body).set_startTimeInEpoch(startTime.toEpochSecond());
    }

    public void setEndTime(ZonedDateTime endTime) {
        ((DataRequestBody) body).set_endTimeInEpoch(endTime.toEpochSecond());
    }

    @Override
    public byte[] getPayload() {
        return body.payload;
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
