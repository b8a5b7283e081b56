/*
 * Fills a table indexed by SensorStatus ordinal with case numbers 1 to 4 for four statuses,
 * leaving 0 for every other status. Each store has its own try block. If a constant is absent from
 * SensorStatus at runtime, NoSuchFieldError leaves only that slot at 0.
 */
package app.meldador;

/**
 * Maps sensor status ordinals to the case indices used when switching on a sensor status.
 */
public abstract class SensorStatusSwitchMap {

    public static final int[] $SwitchMap$messages$SensorStatus = new int[SensorStatus.values().length];

    static {
        try {
            $SwitchMap$messages$SensorStatus[SensorStatus.SENSOR_NOT_RESPONDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$messages$SensorStatus[SensorStatus.SELF_TEST_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$messages$SensorStatus[SensorStatus.INVALID_TEMPERATURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$messages$SensorStatus[SensorStatus.OK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
