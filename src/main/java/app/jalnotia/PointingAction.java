/*
 * A single Action implementation that serves as a completion callback for several screens, each
 * kind mapping to one fixed side effect. Kinds 0 to 5 each have their own case, and any other kind
 * clears ProcessManager.currentProcess.
 */
package app.jalnotia;

import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;

import io.reactivex.rxjava3.functions.Action;

import java.util.Map;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;

import process.ProcessManager;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

import app.sensor.settings.SensorSettingsViewModel;

// Action whose behaviour is selected by kind.
public final class PointingAction implements Action {

    public final int kind;

    public PointingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JalnoTiaViewModel.logPointingDisabled();
                return;
            case 1:
                // Sets a static flag on MainActivity that stays set for the rest of the process
                // unless other code resets it.
                MainActivity.firmwareFixesChecked = true;
                return;
            case 2:
                MainViewModel.onActionComplete();
                return;
            case 3:
                Map map = RadioCoverageTestViewModel.VALUE_MAP;
                return;
            case 4:
                SensorSettingsViewModel.logJsonConfigsLoaded();
                return;
            case 5:
                // Kind 5 cancels the current process through ProcessManager, while the default
                // case only drops the currentProcess reference and does not call cancelProcess.
                ProcessManager.cancelProcess();
                return;
            default:
                ProcessManager.currentProcess = null;
        }
    }
}
