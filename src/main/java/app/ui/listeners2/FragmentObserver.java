/*
 * Shared LiveData observer for many screens: one class serves every fragment and activity imported
 * here, and the kind given at construction picks both the type the stored target is cast to and
 * the handler that receives each new value. Most kinds call a static method on the target's class
 * with the target and the cast value; kind 2 instead calls an instance method on the target.
 * Because the target is held as Object, a kind paired with the wrong screen compiles and only
 * fails with ClassCastException on the first delivered value.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import app.input.SingleEvent;
import app.meldador.BaseMessage;
import com.brivano.loadsensing.wsapp.app.setupwizard.SetupWizardEvent;

import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV1LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworkTokenFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ExportConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ImportAndApplyConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.ImportConfigFileFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkIdFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RadioTypeFragment;
import com.brivano.loadsensing.wsapp.ui.screens.calibrationparam.CalibrationParametersActivity;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.LaserPointPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MoreNodeInfoFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodePerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigGeosenseConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigRstConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimePerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexFragment;
import com.brivano.ls.lib.config.NodeConfig;

import java.util.List;

public final class FragmentObserver implements Observer {
    /**
     * Must match the screen passed as target, e.g. kind 7 only works with a RadioTypeFragment;
     * kinds 0 to 21 are listed explicitly.
     */
    public final int kind;
    /**
     * Kept as Object and cast on each call, so one instance only ever serves one screen type.
     */
    public final Object target;

    public FragmentObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Payload types by kind: Boolean for 0, 1, 4, 6, 9, 10, 15 and 21; List for 3, 5, 18 and
        // 19; SingleEvent for 11 to 14 and 20; NodeConfig for 7, NodeConfig2 for 16, String for
        // 17, BaseMessage for 8 and SetupWizardEvent for 2.
        switch (i) {
            case 0:
                // A null value passes any of these casts unchanged, so each handler decides what
                // null means.
                CloudV1LoginFragment.forwardObserveProgressBarCancelled((CloudV1LoginFragment) obj2, (Boolean) obj);
                return;
            case 1:
                CloudV2LoginFragment.onProgressBarCancelled((CloudV2LoginFragment) obj2, (Boolean) obj);
                return;
            case 2:
                ((CloudV2NetworkTokenFragment) obj2).observeSetupWizardEvents((SetupWizardEvent) obj);
                return;
            case 3:
                // The List casts are raw: element types are not checked here and only matter once
                // the handler reads the elements.
                ExportConfigFileFragment.onExportDataChanged((ExportConfigFileFragment) obj2, (List) obj);
                return;
            case 4:
                ImportAndApplyConfigFileFragment.onSettingsAppliedChanged((ImportAndApplyConfigFileFragment) obj2, (Boolean) obj);
                return;
            case 5:
                ImportConfigFileFragment.onRadioSettingsChanged((ImportConfigFileFragment) obj2, (List) obj);
                return;
            case 6:
                NetworkIdFragment.onProgressBarCancelled((NetworkIdFragment) obj2, (Boolean) obj);
                return;
            case 7:
                RadioTypeFragment.onNodeConfigChanged((RadioTypeFragment) obj2, (NodeConfig) obj);
                return;
            case 8:
                CalibrationParametersActivity.onCalibrationParamsChanged((CalibrationParametersActivity) obj2, (BaseMessage) obj);
                return;
            case 9:
                BelveFenPerformingFragment.onBelveFenResult((BelveFenPerformingFragment) obj2, (Boolean) obj);
                return;
            case 10:
                FactoryResetPerformingFragment.dispatchFactoryResetResult((FactoryResetPerformingFragment) obj2, (Boolean) obj);
                return;
            case 11:
                LaserPointPerformingFragment.onLaserTimerEvent((LaserPointPerformingFragment) obj2, (SingleEvent) obj);
                return;
            case 12:
                JalnoTiaFragment.onSetPointingModeEvent((JalnoTiaFragment) obj2, (SingleEvent) obj);
                return;
            case 13:
                MoreNodeInfoFragment.forwardNodeInfoEvent((MoreNodeInfoFragment) obj2, (SingleEvent) obj);
                return;
            case 14:
                // Kinds 8 and 14 take activities as targets, so the target is not limited to
                // fragments.
                RadioCoverageTestActivity.onErrorTypeChanged((RadioCoverageTestActivity) obj2, (SingleEvent) obj);
                return;
            case 15:
                RebootNodePerformingFragment.onRebootChanged((RebootNodePerformingFragment) obj2, (Boolean) obj);
                return;
            case 16:
                // Takes NodeConfig2, not the NodeConfig used by kind 7; the two are separate
                // types, so swapping kinds fails the cast.
                SensorSettingsFragment.onConfigurationsUpdated((SensorSettingsFragment) obj2, (NodeConfig2) obj);
                return;
            case 17:
                DigConfigurationFragment.updateHeaderOf((DigConfigurationFragment) obj2, (String) obj);
                return;
            case 18:
                DigGeosenseConfigurationFragment.updateAddressesListFrom((DigGeosenseConfigurationFragment) obj2, (List) obj);
                return;
            case 19:
                DigRstConfigurationFragment.forwardAddressesUpdate((DigRstConfigurationFragment) obj2, (List) obj);
                return;
            case 20:
                INC360AlarmAxisConfigurationFragment.onThresholdsChanged((INC360AlarmAxisConfigurationFragment) obj2, (SingleEvent) obj);
                return;
            case 21:
                SetTimePerformingFragment.onSetTimeResult((SetTimePerformingFragment) obj2, (Boolean) obj);
                return;
            // The default expects a RalriNexFragment target and a SingleEvent payload. Any
            // unknown kind paired with another target therefore fails its cast here.
            default:
                RalriNexFragment.onNodeReadingChanged((RalriNexFragment) obj2, (SingleEvent) obj);
                return;
        }
    }
}
