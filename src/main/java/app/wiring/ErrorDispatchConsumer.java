package app.wiring;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.config.SensorConfig;
import com.brivano.ls.lib.nodes.NodeGenerics;

import calibrationparam.CalibrationParametersViewModel;

import app.util.Logger;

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
     * Any kind outside 0–28 falls through to the default branch and is logged with Logger.e.
     */
    public final int kind;

    public ErrorDispatchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // The value is cast to the type the chosen handler takes. Kinds 0, 5 and 20 expect a
        // NodeGenerics or SensorConfig, and all others expect a Throwable. A mismatched value
        // throws ClassCastException inside the subscriber.
        switch (kind) {
            case 0:
                // Kind 0 handles a node value, not an error.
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
                // Every kind that only calls Logger.e behaves exactly like the default branch.
                Logger.e((Throwable) value);
                break;
            case 5:
                DownloadDataViewModel.onSensorConfig((SensorConfig) value);
                break;
            case 6:
                DownloadDataViewModel.logSensorConfigError((Throwable) value);
                break;
            case 7:
                Logger.e((Throwable) value);
                break;
            case 8:
                Logger.e((Throwable) value);
                break;
            case 9:
                Logger.e((Throwable) value);
                break;
            case 10:
                Logger.e((Throwable) value);
                break;
            case 11:
                Logger.e((Throwable) value);
                break;
            case 12:
                Logger.e((Throwable) value);
                break;
            case 13:
                Logger.e((Throwable) value);
                break;
            case 14:
                Logger.e((Throwable) value);
                break;
            case 15:
                MainViewModel.logError((Throwable) value);
                break;
            case 16:
                Logger.e((Throwable) value);
                break;
            case 17:
                Logger.e((Throwable) value);
                break;
            case 18:
                Logger.e((Throwable) value);
                break;
            case 19:
                Logger.e((Throwable) value);
                break;
            case 20:
                RadioCoverageTestViewModel.onSensorConfig((SensorConfig) value);
                break;
            case 21:
                Logger.e((Throwable) value);
                break;
            case 22:
                Logger.e((Throwable) value);
                break;
            case 23:
                SensorSettingsViewModel.onJsonConfigsError((Throwable) value);
                break;
            case 24:
                Logger.e((Throwable) value);
                break;
            case 25:
                SetLastConfigViewModel.logError((Throwable) value);
                break;
            case 26:
                Logger.e((Throwable) value);
                break;
            case 27:
                Logger.e((Throwable) value);
                break;
            case 28:
                ConfigState.logError((Throwable) value);
                break;
            default:
                Logger.e((Throwable) value);
                break;
        }
    }
}
