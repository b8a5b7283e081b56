/*
 * Sets a node's clock. The ZonedDateTime is stored in a TimeSetBody as epoch seconds, and
 * getTimeToSet reads the value back from that body.
 */
package app.message;

import app.body.TimeSetBody;

import java.time.ZonedDateTime;

public final class TimeSetMessage extends ProtoMessage {

    public TimeSetMessage(ZonedDateTime timeToSet) {
        super(new TimeSetBody());
        ((TimeSetBody) body).set_timeToSet(timeToSet.toEpochSecond());
    }

    @Override
    public byte[] getPayload() {
        return body.payload;
    }

    public long getTimeToSet() {
        return ((TimeSetBody) body).get_timeToSet();
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
