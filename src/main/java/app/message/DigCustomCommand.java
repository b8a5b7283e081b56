package app.message;

/**
 * A custom command for a DIG sensor model: the command byte sent after the type of sensor.
 */
public final class DigCustomCommand {

    public final int code;

    private DigCustomCommand(int code) {
        this.code = code;
    }

    /**
     * The command with this byte, e.g. 0 starts a Geoflex autosetup and a Measurand protocol code
     * selects that protocol.
     */
    public static DigCustomCommand getCustomCmdCodeByCode(int code) {
        return new DigCustomCommand(code);
    }

    @Override
    public String toString() {
        return "DigCustomCommand{code=" + code + "}";
    }
}
