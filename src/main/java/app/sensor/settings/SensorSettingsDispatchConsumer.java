/*
 * Routes values delivered to an RxJava Consumer to static handlers on the settings controller,
 * choosing by an integer selector fixed at construction. Some selectors handle loaded results,
 * such as configs, readings or magnitude messages, and others handle the Throwable from a failed
 * step. The same class thus serves as both the success and the error consumer of a subscription.
 */
package app.sensor.settings;

import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;

import readings.SensorReadingEvent;

import app.meldador.VWMagnitudeMessage;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Routes many Consumer (reactive result or error) events to {@link SensorSettingsController}
 * handlers, selected by {@link #selector}.
 */
public final class SensorSettingsDispatchConsumer implements Consumer {

    /** Which handler this consumer routes to. */
    public final int selector;
    /**
     * The controller is the first argument of every handler, and it is the only state besides the
     * selector.
     */
    public final SensorSettingsController owner;

    public SensorSettingsDispatchConsumer(SensorSettingsController owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        // The cast depends on the selector, so pairing a success selector with an error stream, or
        // the reverse, throws ClassCastException inside accept.
        switch (selector) {
            case 0 -> SensorSettingsController.onCorrKeysSendError(owner, (Throwable) arg);
            // Loaded and error handlers often come in pairs, such as 1 and 2, 3 and 4, 6 and 7, 10
            // and 11, and 13 and 14, matching the success and failure sides of one subscription.
            case 1 -> SensorSettingsController.onSensorConfigLoaded(owner, (SensorConfig) arg);
            case 2 -> SensorSettingsController.onSensorConfigError(owner, (Throwable) arg);
            case 3 -> SensorSettingsController.onBasePositionLoaded(owner, (SensorBasePositionConfig) arg);
            case 4 -> SensorSettingsController.onGnssBasePositionError(owner, (Throwable) arg);
            case 5 -> SensorSettingsController.onCorrectionsTestCoverageResult(owner, (SensorReadingEvent) arg);
            case 6 -> SensorSettingsController.onCorrKeysLoaded(owner, (SensorCorrKeysConfig) arg);
            case 7 -> SensorSettingsController.onGnssCorrKeysError(owner, (Throwable) arg);
            case 8 -> SensorSettingsController.onGeneralConfigError(owner, (Throwable) arg);
            case 9 -> SensorSettingsController.onDigCustomCommandError(owner, (Throwable) arg);
            case 10 -> SensorSettingsController.onCorrChConfigLoaded(owner, (SensorCorrChConfig) arg);
            case 11 -> SensorSettingsController.onGnssCorrChError(owner, (Throwable) arg);
            case 12 -> SensorSettingsController.onCorrChSendError(owner, (Throwable) arg);
            case 13 -> SensorSettingsController.onVwMagnitudeReading(owner, (VWMagnitudeMessage) arg);
            case 14 -> SensorSettingsController.onVwMagnitudeError(owner, (Throwable) arg);
            // Every selector not listed, negatives included, treats the value as a Throwable and
            // reports it as a base position error.
            default -> SensorSettingsController.onBasePositionError(owner, (Throwable) arg);
        }
    }
}
