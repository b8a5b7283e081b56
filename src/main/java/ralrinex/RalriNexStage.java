package ralrinex;

/**
 * Stage of the take-a-sample screen, which decides what its action button does.
 */
public enum RalriNexStage {
    TAKE_A_SAMPLE,
    CANCEL,
    CANCEL_TAKE_A_SAMPLE,
    CANCEL_TAKE_A_SAMPLE_AGAIN,
    CLOSE
}
