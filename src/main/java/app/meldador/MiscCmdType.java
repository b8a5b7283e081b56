package app.meldador;

/**
 * Miscellaneous command ids; the code is the command id byte on the wire.
 */
public enum MiscCmdType {
    MISC_CMD_LORA_CERT_MODULE(0);

    public final int code;

    MiscCmdType(int code) {
        this.code = code;
    }

    /**
     * @return the command with this id, or null when none has it
     */
    public static MiscCmdType getMiscCmdIdByCmdId(int cmdId) {
        for (MiscCmdType type : values()) {
            if (type.code == cmdId) {
                return type;
            }
        }
        return null;
    }
}
