package app.sensor.settings;

import com.brivano.ls.lib.config.SensorConfig;

import io.reactivex.rxjava3.functions.Action;

/**
 * Routes single-step reactive actions that wrap a sensor config to
 * {@link SensorSettingsController} handlers, selected by {@link #selector}.
 */
public final class SensorSettingsConfigAction implements Action {

    /** Which handler this action routes to. */
    public final int selector;
    public final SensorSettingsController owner;
    /**
     * The same config instance is handed to the handler on every run.
     */
    public final SensorConfig config;

    public SensorSettingsConfigAction(SensorSettingsController owner, SensorConfig config, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        // Selector 0 applies the config. Any other value reports success for it.
        switch (selector) {
            case 0 -> SensorSettingsController.onApplySettingsConfig(owner, config);
            default -> SensorSettingsController.onApplySettingsSuccess(owner, config);
        }
    }
}
