/*
 * Routes a value emitted to an RxJava subscriber to one handler chosen by kind. Most kinds treat
 * the value as a Throwable and log it through Timber or a view model's error method, while kinds
 * 0, 5 and 20 receive a node or a SensorConfig instead. The consumer holds no state beyond the
 * final kind, so one instance can serve any number of subscriptions with the same kind. The
 * value's runtime type must match what its kind casts to, or accept throws ClassCastException.
 */
package app.wiring;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeGenerics;

import calibrationparam.CalibrationParametersViewModel;

import timber.log.Timber;

import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

import app.sensor.settings.SensorSettingsViewModel;

import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;

/**
 * Shared {@link io.reactivex.rxjava3.functions.Consumer} for subscribe sites;
 * {@link #kind} selects which handler receives the value.
 */
public final class ErrorDispatchConsumer implements Consumer {

    /**
     * Any kind outside 0–28 falls through to the default branch and is logged with Timber.e.
     */
    public final int kind;

    /**
     * No range check is made here; the kind mapping is applied on every accept call.
     */
    public ErrorDispatchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 is a success path: the value is the ready node, handed to
                // App.onNodeReady.
                App.onNodeReady((NodeGenerics) value);
                break;
            case 1:
                App.logNodeError((Throwable) value);
                break;
            case 2:
                CalibrationParametersViewModel.logError((Throwable) value);
                break;
            case 3:
                DownloadDataViewModel.logDownloadError((Throwable) value);
                break;
            case 4:
                // Every kind that only calls Timber.e behaves exactly like the default branch.
                Timber.e((Throwable) value);
                break;
            case 5:
                // Kinds 5 and 20 also take success values, passing a SensorConfig to the download
                // and radio-coverage view models respectively.
                DownloadDataViewModel.onSensorConfig((SensorConfig) value);
                break;
            case 6:
                DownloadDataViewModel.logSensorConfigError((Throwable) value);
                break;
            case 7:
                Timber.e((Throwable) value);
                break;
            case 8:
                Timber.e((Throwable) value);
                break;
            case 9:
                Timber.e((Throwable) value);
                break;
            case 10:
                Timber.e((Throwable) value);
                break;
            case 11:
                Timber.e((Throwable) value);
                break;
            case 12:
                Timber.e((Throwable) value);
                break;
            case 13:
                Timber.e((Throwable) value);
                break;
            case 14:
                Timber.e((Throwable) value);
                break;
            case 15:
                // Only kinds 1, 2, 3, 6, 15, 23, 25 and 28 route a Throwable to a specific
                // handler; the other eighteen Throwable kinds just log it.
                MainViewModel.logError((Throwable) value);
                break;
            case 16:
                Timber.e((Throwable) value);
                break;
            case 17:
                Timber.e((Throwable) value);
                break;
            case 18:
                Timber.e((Throwable) value);
                break;
            case 19:
                Timber.e((Throwable) value);
                break;
            case 20:
                RadioCoverageTestViewModel.onSensorConfig((SensorConfig) value);
                break;
            case 21:
                Timber.e((Throwable) value);
                break;
            case 22:
                Timber.e((Throwable) value);
                break;
            case 23:
                SensorSettingsViewModel.onJsonConfigsError((Throwable) value);
                break;
            case 24:
                Timber.e((Throwable) value);
                break;
            case 25:
                SetLastConfigViewModel.logError((Throwable) value);
                break;
            case 26:
                Timber.e((Throwable) value);
                break;
            case 27:
                Timber.e((Throwable) value);
                break;
            case 28:
                ConfigState.logError((Throwable) value);
                break;
            default:
                // A non-Throwable value reaching here, for example a SensorConfig sent with kind
                // 29, fails the cast instead of being logged.
                Timber.e((Throwable) value);
                break;
        }
    }
}
