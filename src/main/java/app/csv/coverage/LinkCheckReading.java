package app.csv.coverage;

import java.time.ZonedDateTime;

/**
 * The link-check result of one spreading factor as the link-check CSV writes it: when it was
 * taken, the gateway that answered and the value of its cell.
 */
public class LinkCheckReading {

    public final ZonedDateTime time;
    public final long gatewayId;
    public final int value;

    public LinkCheckReading(ZonedDateTime time, long gatewayId, int value) {
        this.time = time;
        this.gatewayId = gatewayId;
        this.value = value;
    }

    public final ZonedDateTime getTime() {
        return time;
    }
}
