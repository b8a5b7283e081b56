package lora;

import app.csv.coverage.LinkCheckReading;
import app.csv.coverage.SpreadFactor;

import java.security.SecureRandom;
import java.time.ZonedDateTime;

/**
 * The link-check result of one spreading factor: when it came, the gateway that answered, the
 * link margin (the CSV cell value, also shown as snr), how many gateways heard the node (null when
 * none answered), how many requests it took, and the margin as a percentage of MAX_MARGIN.
 */
public class IntegerValidator extends LinkCheckReading {

    /**
     * Link margin, in dB, counted as 100 %. Guess: the source does not give the scale.
     */
    public static final int MAX_MARGIN = 20;

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Integer gateways;
    public final int retries;
    public final int snr;
    public final SpreadFactor spreadingFactor;
    public final Double percentage;

    public IntegerValidator(ZonedDateTime time, long gatewayId, int value, Integer gateways,
            int retries, int snr, SpreadFactor spreadingFactor) {
        super(time, gatewayId, value);
        this.gateways = gateways;
        this.retries = retries;
        this.snr = snr;
        this.spreadingFactor = spreadingFactor;
        this.percentage = gateways == null ? 0.0 : Math.min(100.0, Math.max(0, snr) * 100.0 / MAX_MARGIN);
    }

    /**
     * A token that marks one link-check run in the CSV: a random positive number of up to nine
     * digits.
     */
    public static long generateToken() {
        return 1 + RANDOM.nextInt(999_999_999);
    }
}
