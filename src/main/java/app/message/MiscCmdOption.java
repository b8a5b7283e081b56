package app.message;

/**
 * Option byte of a miscellaneous command: 1 turns the command's module on, 0 turns it off.
 */
public enum MiscCmdOption {
    DISABLED(0),
    ENABLED(1);

    public final int code;

    MiscCmdOption(int code) {
        this.code = code;
    }
}
