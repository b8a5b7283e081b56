package warmup;

/**
 * GNSS warm-up choices shown in the configuration screen's warm-up spinner. The screen shows the
 * spinner read-only and always configures a warm-up of 10, so that is the one option.
 * (Guess: the list of options is not known; only the value 10 is used by the app.)
 */
public enum WarmupOption {
    WARMUP_10(10);

    private final Integer value;

    WarmupOption(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
