package app.sensor.settings;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;

import kotlin.jvm.functions.Function1;

/**
 * Passes a boolean input to a {@link SensorSettingsController} or
 * {@link GnssConfigurationFragment} handler held in {@link #target}, selected by {@link #selector}.
 */
public final class SensorSettingsBooleanMapper implements Function1 {

    /** Which transformation this function applies to its single input. */
    public final int selector;
    /**
     * Controller for selector 0, GnssConfigurationFragment for any other value. A mismatch throws
     * ClassCastException on the first invocation.
     */
    public final Object target;

    public SensorSettingsBooleanMapper(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The handler's return value is returned unchanged as the function result.
        return switch (selector) {
            case 0 -> SensorSettingsController.createAlertThresholdLiveData((SensorSettingsController) target, (Boolean) obj);
            default -> GnssConfigurationFragment.callExecuteOnNextActionLambda((GnssConfigurationFragment) target, (Boolean) obj);
        };
    }
}
