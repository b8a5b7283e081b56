package lora;

/**
 * Quality of a LoRa link by the share (0 to 100) of the best link margin a link-check answer
 * reports: each level starts at its percentage.
 */
public enum Quality {
    NO_SIGNAL(0.0),
    BAD(1.0),
    REGULAR(40.0),
    GOOD(70.0);

    // Guess: the level limits are not in the source; GOOD ends the link-check sweep.
    public final double percentage;

    Quality(double percentage) {
        this.percentage = percentage;
    }

    /**
     * The highest level the percentage reaches; NO_SIGNAL for null or nothing above zero.
     */
    public static Quality getQualityByPercentage(Double percentage) {
        Quality quality = NO_SIGNAL;
        if (percentage == null || percentage <= 0) {
            return quality;
        }
        for (Quality q : values()) {
            if (percentage >= q.percentage) {
                quality = q;
            }
        }
        return quality;
    }
}
