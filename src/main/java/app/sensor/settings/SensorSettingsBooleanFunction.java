package app.sensor.settings;

import kotlin.jvm.functions.Function1;

/**
 * Evaluates a boolean expression for {@link SensorSettingsController} from two captured flags, a
 * third value and the input, selected by {@link #selector}.
 */
public final class SensorSettingsBooleanFunction implements Function1 {

    /** Which boolean expression this function evaluates. */
    public final int selector;
    public final Object target;
    public final Boolean flagA;
    public final Boolean flagB;

    /**
     * Selector 0: target is the controller and the input supplies the third flag.
     */
    public SensorSettingsBooleanFunction(SensorSettingsController target, Boolean flagA, Boolean flagB) {
        this.selector = 0;
        this.target = target;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Selector 1: target holds a third Boolean. A null first argument is ambiguous between the two
     * constructors and needs a cast.
     */
    public SensorSettingsBooleanFunction(Boolean flagA, Boolean flagB, Boolean target) {
        this.selector = 1;
        this.flagA = flagA;
        this.flagB = flagB;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (selector) {
            case 0 -> SensorSettingsController.switchOnThreeFlags((SensorSettingsController) target, flagA, flagB, (Boolean) obj);
            // Only the second constructor sets selector 1, so target is always a Boolean here.
            default -> SensorSettingsController.allTrue(flagA, flagB, (Boolean) target, (Boolean) obj);
        };
    }
}
