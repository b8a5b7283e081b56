/*
 * Runs the sensor settings flow as one screen whose content, toolbar and six bottom buttons are
 * rebuilt each time the view model publishes a new SettingsScreenStep. Button clicks, toolbar back
 * arrows, system back and error-dialog buttons mostly send requests back to the view model: save,
 * apply, reset or change stage. The stage observer then swaps fragments or finishes the activity
 * with a result. The field stage records the last screen built, and the save, cancel and skip
 * handlers branch on it. A RalriNex area next to the settings shows sampling fragments and is
 * driven by two more LiveData streams, while fragments reach back through the public button and
 * label helpers.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestFragment;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigManufacturersListFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssNodeConfigurationSyncFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWAdvancedSettingsFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexPerformingFragment;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.nodes.NodeType;

import app.ralrinex.ReadingSink;

import timber.log.Timber;

import activities.BaseActivity;

import java.util.Objects;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsError;
import app.sensor.settings.SettingsScreenStep;
import app.sensor.settings.SensorSettingsBackCallback;
import app.sensor.settings.SensorSettingsViewModel;

import app.wiring.NodeTypeProfile;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import app.ui.gnss.GnssRalriNexFragment;

import app.di.AppComponent2;

import dialogs.ConfirmationDialog;

import app.databinding.ActivitySensorSettingsBinding;

/**
 * Implements ReadingSink so that readings reach the alarm axis screen through sendReading.
 */
public class SensorSettingsActivity extends BaseActivity implements ReadingSink {

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public Context context;

    /**
     * One dialog instance serves every error, so showErrorDialog resets its title, text and
     * buttons before each show.
     */
    public ConfirmationDialog dialog;

    /**
     * True when the launch extra asked for setup-wizard mode. setupView then labels btnFour Next
     * instead of Save.
     */
    public boolean isFromSetupWizard;

    public FragmentNavigator fragmentNavigator;
    public ActivitySensorSettingsBinding binding;
    public SensorSettingsViewModel viewModel;
    public RalriNexPerformingFragment ralriNexFragment;
    public String sensorConfigName;
    public GenericModbusCfgsManager modbusCfgsManager;

    /**
     * Result code that the ordinal-1 stage branch finishes with. cancel stores its caller's code
     * here, for example RESULT_CANCELED from the toolbar or -4 from btnOne. The
     * unable-to-get-config dialog sets it back to 0.
     */
    public int resultCode = 0;
    /**
     * Holds the last screen built, not the one being requested. Branches that build a screen
     * assign it at their end, while ordinals 0, 1, 3, 6, 8 and 9 read it or leave it unchanged
     * before that point.
     */
    public SettingsScreenStep stage = SettingsScreenStep.SENSOR_SETTINGS;
    /**
     * One-shot flag: only the first enable of the RalriNex area loads RalriNexFragment. Later
     * enables leave the container as it is.
     */
    public boolean showRalriNexOnEnable = true;

    /**
     * The context must be an Activity because of the cast. The boolean goes under the same extra
     * key that onCreate reads, and onCreate defaults it to false.
     */
    public static void startForResult(Context context, int requestForResult, boolean fromSetupWizard) {
        Intent intent = new Intent(context, SensorSettingsActivity.class);
        intent.putExtra("KEY_IS_FROM_SETUP_WIZARD", fromSetupWizard);
        ((Activity) context).startActivityForResult(intent, requestForResult);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySensorSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered with this activity as owner, so the callback is tied to its lifecycle. It
        // reaches back through the static on...Requested hooks further down.
        getOnBackPressedDispatcher().addCallback(this, new SensorSettingsBackCallback(this, true));

        // Must be read before setupView, which labels btnFour from this flag.
        isFromSetupWizard = getIntent().getBooleanExtra("KEY_IS_FROM_SETUP_WIZARD", false);


        // Injection has to run before the ViewModelProvider call, because viewModelFactory is
        // unset until then.
        AppComponent2 appComponent = (AppComponent2) ((App) getApplication()).getAppComponent();
        appComponent.inject(this); //injects viewModelFactory and context
        // Scoped to this activity, so the instance survives configuration changes and any provider
        // using this activity as owner gets the same one.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SensorSettingsViewModel.class);
        binding.setSensorSettingsViewModel(viewModel);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);

        fragmentNavigator = new FragmentNavigator(this, getSupportFragmentManager());
        dialog = new ConfirmationDialog(this);

        modbusCfgsManager = GenericModbusCfgsManager.getInstance();

        // Button listeners are wired before any stage event can make the buttons visible.
        setupView();
        // The loads start before the observers below are attached. LiveData still delivers the
        // latest value once the activity is started.
        viewModel.getSensorConfig();

        // Base position, correction channel and correction key configs are fetched only for
        // LS_G7_GNSS nodes.
        if (App.nodeType == NodeType.LS_G7_GNSS) {
            viewModel.getGnssBasePositionConfig();
            viewModel.getGnssCorrChConfig();
            viewModel.getGnssCorrKeysConfig();
        }
        viewModel.getNodeConfig();
        viewModel.getStageTypeLiveData().observe(this, this::observeStageTypeLiveData);
        viewModel.errorTypeLiveData.observe(this, this::observeErrorTypeLiveData);
        viewModel.ralriNexEnabledLiveData.observe(this, this::observeRalriNexEnabledLiveData);
        viewModel.clearRalriNexScreenLiveData.observe(this, this::clearRalriNex);

    }

    private void observeStageTypeLiveData(SettingsScreenStep stageTypeLiveData) {
        UiUtils.hideKeyboard(this);
        // The case numbers are the ordinals of SettingsScreenStep, so inserting or reordering
        // constants in that enum silently reroutes every branch here. Ordinals with no case fall
        // to default and change nothing.
        switch (stageTypeLiveData.ordinal()) {
            case 0:
                // Pending view model work is dropped before leaving. This branch finishes with
                // RESULT_OK whatever resultCode holds.
                viewModel.clearCompositeDisposable();
                fragmentNavigator.finishSensorSettingsForResult(RESULT_OK);
                break;
            case 1:
                viewModel.clearCompositeDisposable();
                // Finishes with the code stored by cancel or by onClickUnableAndReset, or 0 by
                // default.
                fragmentNavigator.finishSensorSettingsForResult(resultCode);
                break;
            case 2:
                binding.cardTwo.setVisibility(View.GONE);
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                // Checked before stage is overwritten below, so returning from
                // SENSOR_CONFIGURATION plays the reverse animation.
                if (stage == SettingsScreenStep.SENSOR_CONFIGURATION) {
                    fragmentNavigator.replaceFragmentReverseAnimation(
                            new SensorSettingsFragment(),
                            R.id.fcv_sensor_settings);
                } else {
                    fragmentNavigator.replaceFragment(
                            new SensorSettingsFragment(),
                            R.id.fcv_sensor_settings);
                }
                // Removes any sampling fragment left in the take-sample container.
                fragmentNavigator.removeFragment(R.id.fcv_take_sample);
                setupBackToolbar(context.getString(R.string.sensor_settings), view -> cancelFromMenu());
                binding.cardOne.setVisibility(View.VISIBLE);
                // Shows only btnFour (Save or Next) and btnOne (skip).
                setupButtons(true, false, true, false, false, false);

                stage = stageTypeLiveData;
                break;
            case 3:
                // A new RalriNexPerformingFragment is made only when arriving from one of these
                // five configuration stages. From any other stage, the fragment already held in
                // ralriNexFragment is shown again.
                if (stage == SettingsScreenStep.SENSOR_CONFIGURATION
                        || stage == SettingsScreenStep.DIG_SENSOR_CONFIGURATION
                        || stage == SettingsScreenStep.VIB_SENSOR_CONFIGURATION
                        || stage == SettingsScreenStep.GNSS_CONFIGURATION
                        || stage == SettingsScreenStep.GNSS_TAKE_A_SAMPLE) {
                    ralriNexFragment = new RalriNexPerformingFragment();
                }
                fragmentNavigator.replaceFragment(ralriNexFragment, R.id.fcv_take_sample);
                break;
            case 4:
                // Dropping the reference makes cancelRalriNex and the RalriNex observers skip
                // cancelling a sample on this screen.
                ralriNexFragment = null;
                fragmentNavigator.replaceFragment(new VWAdvancedSettingsFragment(),
                        R.id.fcv_sensor_settings);

                // Back here saves the advanced config through saveAdvancedConfig(false) rather
                // than discarding it.
                setupBackToolbar(context.getString(R.string.advanced_settings), view -> saveAdvancedConfig());
                binding.cardOne.setVisibility(View.VISIBLE);

                // Shows btnTwo (save without exit) and btnSix (VW magnitude reading).
                setupButtons(false, true, false, false, true, false);

                stage = stageTypeLiveData;
                break;
            case 5:
                ralriNexFragment = null;
                // The cast expects the loaded configuration to be a SensorNodeModel. Its label
                // becomes both the toolbar title and sensorConfigName.
                SensorNodeModel sensorNode = (SensorNodeModel) viewModel.sensorConfiguration;
                fragmentNavigator.replaceFragment(getConfigurationFragment(),
                        R.id.fcv_sensor_settings);
                // Back from this tab saves rather than cancels.
                setupBackToolbar(sensorNode.label, view -> saveSettingsFromTab());
                binding.cardOne.setVisibility(View.VISIBLE);
                setupButtons(false, true, false, true, false, false);

                stage = stageTypeLiveData;
                setSensorConfigName(sensorNode.label);
                break;
            case 6:
                // The flags mark this apply as a plain save. Ordinal 8 makes the same call with
                // isForTakingSample set to true.
                viewModel.isApplyingSettings = true;
                viewModel.isForTakingSample = false;
                viewModel.applySettings();
                // All buttons are hidden while the apply runs, so no second request can be started
                // from them.
                setupButtons(false, false, false, false, false, false);

                stage = stageTypeLiveData;
                break;
            case 7:
                viewModel.clearCompositeDisposable();
                viewModel.isForTakingSample = false;
                viewModel.isApplyingSettings = false;
                // Any running work is disposed and both flags are cleared before the reset is
                // requested.
                viewModel.resetSettings();
                binding.fragmentContainer.setVisibility(View.GONE);

                setupButtons(false, false, false, false, false, false);

                stage = stageTypeLiveData;
                break;
            case 8:
                // Unlike ordinal 6, buttons and stage stay as they are, so the current screen
                // remains while settings are applied for a sample.
                viewModel.isApplyingSettings = true;
                viewModel.isForTakingSample = true;
                viewModel.applySettings();
                break;
            case 9:
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                binding.cardTwo.setVisibility(View.VISIBLE);
                // Returning from DIG_SENSOR_CONFIGURATION plays the reverse animation.
                if (stage == SettingsScreenStep.DIG_SENSOR_CONFIGURATION) {
                    fragmentNavigator.replaceFragmentReverseAnimation(
                            new DigManufacturersListFragment(),
                            R.id.fcv_dig_sensor_settings);
                } else {
                    fragmentNavigator.replaceFragment(
                            new DigManufacturersListFragment(),
                            R.id.fcv_dig_sensor_settings);
                }
                fragmentNavigator.removeFragment(R.id.fcv_take_sample);
                // Manufacturer configs are loaded into the shared GenericModbusCfgsManager only
                // when it reports none loaded.
                if (!modbusCfgsManager.isConfigLoaded()) {
                    viewModel.setJsonConfigs();
                }
                // Turns the RalriNex area off. Its observer then hides the container and cancels
                // any held sampling fragment.
                viewModel.setRalriNexEnabled(false);
                setupBackToolbar(context.getString(R.string.sensor_manufacturer), view -> cancelDialogTab());
                binding.cardOne.setVisibility(View.VISIBLE);
                // btnOne cancels through onbtnSkipClick, and btnThree calls the view model's next.
                setupButtons(false, false, true, false, false, true);

                stage = stageTypeLiveData;
                break;
            case 10:
                ralriNexFragment = null;
                binding.cardTwo.setVisibility(View.GONE);
                binding.cardOne.setVisibility(View.VISIBLE);
                // Back here clears the next-click state, then saves with
                // saveSettingsForTakingSample true.
                setupBackToolbar(context.getString(R.string.sensor_settings), view -> saveSettingsFromRalriNex());
                // No fragment is swapped, so the current settings fragment stays. Only btnFour and
                // btnFive show.
                setupButtons(true, false, false, true, false, false);

                stage = stageTypeLiveData;
                break;
            case 12:
                ralriNexFragment = null;
                binding.cardTwo.setVisibility(View.GONE);
                fragmentNavigator.replaceFragment(getConfigurationFragment(),
                        R.id.fcv_sensor_settings);
                // Back saves with the sample flag but, unlike the ordinal-10 branch, without
                // calling onNextUnclicked first.
                setupBackToolbar(context.getString(R.string.vibrations_meter), view -> saveSettings(false, true));
                binding.cardOne.setVisibility(View.VISIBLE);
                setupButtons(false, true, false, true, false, false);

                stage = stageTypeLiveData;
                break;
            case 13:
                ralriNexFragment = null;
                binding.cardTwo.setVisibility(View.GONE);
                fragmentNavigator.replaceFragmentWithoutAnimationBackStack(
                        new GnssRalriNexFragment(),
                        R.id.fcv_sensor_settings);
                binding.ralriNexContainer.setVisibility(View.VISIBLE);
                setupBackToolbar(context.getString(R.string.take_a_sample),
                        view -> cancelDialogRalriNex());
                binding.cardOne.setVisibility(View.VISIBLE);
                setupButtons(false, false, false, true, false, true);
                // Enabling RalriNex lets its observer load RalriNexFragment, but only on the first
                // enable, per showRalriNexOnEnable.
                viewModel.setRalriNexEnabled(true);
                // btnThree is relabelled Next because gnssNodeSyncButtonSetup may have given it
                // the sync label.
                binding.btnThree.setText(R.string.next);
                viewModel.enableNextButton();

                stage = stageTypeLiveData;
                break;
            case 14:
                ralriNexFragment = null;
                binding.btnThree.setText(R.string.next);
                binding.cardTwo.setVisibility(View.GONE);
                fragmentNavigator.replaceFragmentWithoutAnimationBackStack(getConfigurationFragment(),
                        R.id.fcv_sensor_settings);
                binding.ralriNexContainer.setVisibility(View.GONE);
                setupBackToolbar(context.getString(R.string.sensor_settings), view -> saveSettingsFromRalriNex());
                binding.cardOne.setVisibility(View.VISIBLE);
                // Only btnThree remains, so this step is left by Next or by the toolbar back.
                setupButtons(false, false, false, false, false, true);
                viewModel.enableNextButton();
                stage = stageTypeLiveData;
                break;
            case 15:
                ralriNexFragment = null;
                binding.ralriNexContainer.setVisibility(View.GONE);
                // Back from the node sync screen returns to GNSS configuration.
                setupBackToolbar(context.getString(R.string.node_config_sync_dataserver),
                        view -> onGnssConfigurationClick());
                binding.cardOne.setVisibility(View.VISIBLE);


                // btnOne here moves on to the coverage test through
                // gnssSyncWithEdgeButtonCancelHandle.
                setupButtons(false, false, true, false, false, true);
                stage = stageTypeLiveData;
                break;
            case 16:
                ralriNexFragment = null;
                // The labels are set first. gnssCoverageTestScreenManagement then sees the
                // start-test label on btnFive, and btnOne reads skip.
                gnssTestCoverageButtonsSetup();
                fragmentNavigator.replaceFragmentWithoutAnimationBackStack(
                        new GnssCorrectionsCoverageTestFragment(),
                        R.id.fcv_sensor_settings);
                binding.ralriNexContainer.setVisibility(View.GONE);
                setupBackToolbar(context.getString(R.string.corrections_coverage_test),
                        view -> onGnssNodeSyncClick());
                binding.cardOne.setVisibility(View.VISIBLE);
                setupButtons(false, false, true, true, false, false);
                viewModel.enableNextButton();

                stage = stageTypeLiveData;
                break;
            default:
                break;
        }
    }

    /**
     * Maps each SensorSettingsError ordinal to a dialog. Like the stage switch, it depends on enum
     * order, and ordinals not listed show nothing.
     */
    private void observeErrorTypeLiveData(SensorSettingsError errorTypeLiveData) {
        switch (errorTypeLiveData.ordinal()) {
            case 0:
                // OK is the only button, and it cancels the whole flow with result code 0.
                showErrorDialog(R.string.unable_to_get_config,
                        R.string.unable_to_get_config_explanation,
                        view -> onClickUnableAndReset(), false);
                break;
            case 1:
                // Shows a Cancel button that only dismisses. OK moves to FINISH for
                // LSG7ACL_BILH_VIB nodes and to SENSOR_SETTINGS for the rest.
                showErrorDialog(R.string.invalid_configuration,
                        R.string.invalid_configuration_reset_explanation,
                        view -> onClickRetry(), true);
                break;
            case 2:
                // For LSG7ACL_BILH_VIB the screen stays until OK, where cancelAction requests
                // CANCEL. Other nodes return to settings at once, and their OK only dismisses.
                if (App.nodeType != NodeType.LSG7ACL_BILH_VIB) {
                    viewModel.changeStageType(SettingsScreenStep.SENSOR_SETTINGS);
                }
                showErrorDialog(R.string.error_sensor_settings_applying,
                        R.string.sensor_settings_applying_error,
                        view -> cancelAction(), false);
                break;
            case 3:
                // Always returns to the settings list before the dialog shows.
                viewModel.changeStageType(SettingsScreenStep.SENSOR_SETTINGS);
                showErrorDialog(R.string.unable_to_reset_settings,
                        R.string.unable_to_reset_settings_explanation,
                        view -> onClickOk(), false);
                break;
            case 4:
                showErrorDialog(R.string.invalid_configuration,
                        R.string.invalid_configuration_not_applied_explanation,
                        view -> onClickOk(), false);
                break;
            case 5:
                // Cancel only dismisses, while OK returns to the settings list.
                showErrorDialog(R.string.invalid_advanced_configuration,
                        R.string.invalid_advanced_configuration_reset_explanation,
                        view -> {
                            viewModel.changeStageType(SettingsScreenStep.SENSOR_SETTINGS);
                            dialog.dismiss();
                        }, true);
                break;
            case 6:
                showErrorDialog(R.string.invalid_advanced_configuration,
                        R.string.invalid_advanced_configuration_not_applied_explanation,
                        view -> onClickOk(), false);
                break;
            case 7:
                showErrorDialog(R.string.unable_to_save_setting_for_taking_sample,
                        R.string.unable_to_save_setting_for_taking_sample_explanation,
                        view -> onClickOk(), false);
                break;
            case 8:
                showErrorDialog(R.string.error_getting_magnitude_data_title,
                        R.string.error_getting_magnitude_data_explanation,
                        view -> onClickOk(), false);
                break;
            case 9:
                showErrorDialog(R.string.error_getting_custom_command_title,
                        R.string.try_again,
                        view -> onClickOk(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Trace: the first true shows RalriNexFragment and clears the one-shot flag. Any later true,
     * or any false, falls to the else branch and cancels the held performing fragment, if there is
     * one, without reloading the container.
     */
    private void observeRalriNexEnabledLiveData(boolean ralriNexEnabledLiveData) {
        binding.ralriNexContainer.setVisibility(ralriNexEnabledLiveData ? View.VISIBLE : View.GONE);
        Timber.i(stage.name());
        // Visibility is applied first, so a false value hides the container even when no fragment
        // is held.
        if (ralriNexEnabledLiveData && showRalriNexOnEnable) {
            fragmentNavigator.replaceFragment(
                    RalriNexFragment.getInstance(true),
                    R.id.fcv_take_sample);
            showRalriNexOnEnable = false;
        } else if (ralriNexFragment != null) {
            ralriNexFragment.cancelTakingSample(false);
            ralriNexFragment = null;
        }
    }

    private void clearRalriNex(boolean clearRalriNexScreen) {
        // False values are ignored.
        if (clearRalriNexScreen) {
            if (ralriNexFragment != null) {
                ralriNexFragment.cancelTakingSample(false);
                ralriNexFragment = null;
            }
            // Installs a fresh RalriNexFragment regardless of showRalriNexOnEnable.
            fragmentNavigator.replaceFragment(
                    RalriNexFragment.getInstance(true),
                    R.id.fcv_take_sample);
        }
    }

    //onClick listeners
    private void cancelAction() {
        // Only LSG7ACL_BILH_VIB nodes leave the screen here. For others, the ordinal-2 error
        // branch has already returned to settings.
        if (App.nodeType == NodeType.LSG7ACL_BILH_VIB) {
            viewModel.changeStageType(SettingsScreenStep.CANCEL);
        }
        dialog.dismiss();
    }

    private void onClickRetry() {
        if (App.nodeType == NodeType.LSG7ACL_BILH_VIB) {
            viewModel.changeStageType(SettingsScreenStep.FINISH);
        } else {
            viewModel.changeStageType(SettingsScreenStep.SENSOR_SETTINGS);
        }
        dialog.dismiss();
    }

    private void onClickUnableAndReset() {
        dialog.dismiss();
        // Resetting first makes the finish report 0 even if an earlier cancel stored another code.
        resultCode = 0;
        viewModel.changeStageType(SettingsScreenStep.CANCEL);
    }

    private void onClickOk() {
        dialog.dismiss();
    }

    /**
     * Bound to btnFive. Outside the coverage test, it saves and asks the view model to exit.
     */
    private void onbtnNextClick(View view) {
        if (stage.equals(SettingsScreenStep.GNSS_CORRECTIONS_COVERAGE_TEST)) {
            gnssCoverageTestScreenManagement();
        } else {
            saveSettings(true, false);
        }
    }

    /**
     * Bound to btnTwo. It saves without exit and without the sample flag.
     */
    private void onbtnNextClick() {
        saveSettings(false, false);
    }

    /**
     * Bound to btnOne. The two GNSS stages have their own handling, and every other stage cancels
     * with result code -4.
     */
    private void onbtnSkipClick(View view) {
        if (stage.equals(SettingsScreenStep.GNSS_CORRECTIONS_COVERAGE_TEST)) {
            gnssCorrectionsButtonCancelHandle();
        } else if (stage.equals(SettingsScreenStep.GNSS_SYNC_WITH_EDGE)) {
            gnssSyncWithEdgeButtonCancelHandle();
        } else {
            cancel(-4);
        }
    }

    private void gnssCoverageTestScreenManagement() {
        // The coverage-test flow is driven by btnFive's current label. "finish" ends the test
        // through the view model, "close" or "next" closes the activity with RESULT_OK, and any
        // other label starts the test. Changing those strings or changeTextToRalriNexButton
        // changes the flow.
        if (binding.btnFive.getText().equals((getString(R.string.finish)))) {
            viewModel.finishCorrectionsTestCoverageTestByUser(true);
        } else if (binding.btnFive.getText().equals((getString(R.string.close)))
                || binding.btnFive.getText().equals((getString(R.string.next)))) {
            fragmentNavigator.finishCorrectionsTestCoverageForResult(RESULT_OK);
        } else {
            fragmentNavigator.replaceFragment(
                    new GnssCorrectionsCoverageTestPerformingFragment(),
                    R.id.fcv_sensor_settings);
        }
    }

    /**
     * The label on btnOne decides the action. "cancel" restarts the coverage test step, while any
     * other label, such as the skip set by gnssTestCoverageButtonsSetup, closes with RESULT_OK.
     */
    private void gnssCorrectionsButtonCancelHandle() {
        if (binding.btnOne.getText().equals(getString(R.string.cancel))) {
            viewModel.changeStageType(SettingsScreenStep.GNSS_CORRECTIONS_COVERAGE_TEST);
        } else {
            fragmentNavigator.finishCorrectionsTestCoverageForResult(RESULT_OK);
        }
    }

    private void gnssSyncWithEdgeButtonCancelHandle() {
        viewModel.changeStageType(SettingsScreenStep.GNSS_CORRECTIONS_COVERAGE_TEST);
    }


    private void requestVWSensorRead() {
        viewModel.getVWMagnitudeDataReading();
    }

    private void cancelFromMenu() {
        cancel(RESULT_CANCELED);
    }

    /**
     * Worked case: toolbar back after edits stores RESULT_CANCELED and requests RESET_SETTINGS.
     * Without edits it requests CANCEL directly, and the ordinal-1 branch then finishes with the
     * stored code.
     */
    private void cancel(int resultCode) {
        this.resultCode = resultCode;
        viewModel.changeStageType(viewModel.wasChanged(true) ?
                SettingsScreenStep.RESET_SETTINGS :
                SettingsScreenStep.CANCEL);
    }

    private void saveSettingsFromTab() {
        saveSettings(false, false);
    }

    private void cancelDialogTab() {
        cancel(RESULT_CANCELED);
    }

    private void saveSettingsFromRalriNex() {
        // Clears the next-click state, then saves for taking a sample.
        viewModel.onNextUnclicked();
        saveSettings(false, true);
    }

    private void cancelDialogRalriNex() {
        viewModel.onNextUnclicked();
        cancel(RESULT_CANCELED);
    }

    private void onGnssNodeSyncClick() {
        // The step is announced before the sync fragment is swapped in. btnThree stays disabled
        // until gnssNodeSyncButtonEnabled(true) is called.
        viewModel.onNextUnclicked();
        viewModel.changeStageType(SettingsScreenStep.GNSS_SYNC_WITH_EDGE);
        gnssNodeSyncButtonEnabled(false);

        fragmentNavigator.replaceFragmentWithoutAnimationBackStack(
                new GnssNodeConfigurationSyncFragment(),
                R.id.fcv_sensor_settings);

    }

    private void onGnssConfigurationClick() {
        viewModel.onNextUnclicked();
        viewModel.changeStageType(SettingsScreenStep.GNSS_CONFIGURATION);
    }

    private void saveAdvancedConfig() {
        viewModel.saveAdvancedConfig(false);
    }

    // System back, per stage (SensorSettingsBackCallback): a configuration screen is saved, an
    // apply or reset in progress is dropped, and the list screens cancel as the toolbar back does.
    public static void onSaveSettingsRequested(SensorSettingsActivity activity) {
        activity.saveSettingsFromTab();
    }

    public static void onCancelApplyingRequested(SensorSettingsActivity activity) {
        activity.cancelApplyingSettings();
    }

    public static void onCancelRequested(SensorSettingsActivity activity) {
        activity.cancelFromMenu();
    }

    /**
     * Every part of the shared dialog is set on each call. The negative button is either a
     * dismiss-only Cancel or hidden, so the previous dialog's button does not carry over.
     */
    private void showErrorDialog(int title, int description, View.OnClickListener onPositiveListener, boolean showNegativeButton) {
        dialog.setTitleText(title);
        dialog.setDescription(description);
        dialog.setPositiveButton(R.string.ok, onPositiveListener);
        if (showNegativeButton) {
            dialog.setNegativeButton(R.string.cancel, view -> onClickOk());
        } else {
            dialog.showNegativeButton(false);
        }
        dialog.show();
    }

    //util methods
    private void saveSettings(boolean saveSettingsAndExit, boolean saveSettingsForTakingSample) {
        // Any running sample is cancelled first. Stages other than the five configuration stages
        // and ADVANCED_CONFIGURATION then save nothing.
        cancelRalriNex();
        if (stage == SettingsScreenStep.SENSOR_CONFIGURATION || stage == SettingsScreenStep.DIG_SENSOR_CONFIGURATION
                || stage == SettingsScreenStep.VIB_SENSOR_CONFIGURATION || stage == SettingsScreenStep.GNSS_CONFIGURATION
                || stage == SettingsScreenStep.GNSS_TAKE_A_SAMPLE) {
            viewModel.saveCurrentConfig(saveSettingsAndExit, saveSettingsForTakingSample);
        } else if (stage == SettingsScreenStep.ADVANCED_CONFIGURATION) {
            viewModel.saveAdvancedConfig(saveSettingsAndExit);
        }
    }

    private void cancelRalriNex() {
        if (ralriNexFragment != null) {
            ralriNexFragment.cancelTakingSample(false);
        }
    }

    /**
     * Listeners are set once. What each click does depends on stage and on the button labels at
     * click time.
     */
    private void setupView() {
        binding.btnFour.setText(isFromSetupWizard ? R.string.next : R.string.save);
        // btnFour goes to handleDigConfig in every stage.
        binding.btnFour.setOnClickListener(this::handleDigConfig);
        binding.btnTwo.setOnClickListener(view -> onbtnNextClick());
        binding.btnFive.setOnClickListener(view -> onbtnNextClick(view));
        binding.btnOne.setOnClickListener(this::onbtnSkipClick);
        binding.btnSix.setOnClickListener(view -> requestVWSensorRead());
        // Next/Sync of the GNSS stages: the shown GNSS screen takes the step on.
        binding.btnThree.setOnClickListener(view -> viewModel.onNextClicked());
    }

    /**
     * Parameters map out of name order: first to btnFour, second to btnTwo, third to btnOne,
     * fourth to btnFive, fifth to btnSix, sixth to btnThree. Example: (false, true, false, true,
     * false, false) shows btnTwo and btnFive.
     */
    public final void setupButtons(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth) {
        binding.btnFour.setVisibility(first ? View.VISIBLE : View.GONE);
        binding.btnTwo.setVisibility(second ? View.VISIBLE : View.GONE);
        binding.btnOne.setVisibility(third ? View.VISIBLE : View.GONE);
        binding.btnFive.setVisibility(fourth ? View.VISIBLE : View.GONE);
        binding.btnSix.setVisibility(fifth ? View.VISIBLE : View.GONE);
        binding.btnThree.setVisibility(sixth ? View.VISIBLE : View.GONE);
    }

    public final void setupBackToolbar(String title, View.OnClickListener onClickListener) {
        // Shows the toolbar and hides the included content. Each call replaces the previous back
        // listener.
        binding.includeToolbar.getRoot().setVisibility(View.VISIBLE);
        binding.includeContent.getRoot().setVisibility(View.GONE);
        binding.includeToolbar.title.setText(title);
        binding.includeToolbar.backButton.setOnClickListener(onClickListener);
    }

    private Fragment getConfigurationFragment() {
        // The profile is looked up by the view model's nodeType. SensorSettingsFragment is the
        // fallback when there is no profile or the profile has no fragment factory.
        NodeTypeProfile nodesMap = NodeTypeProfile.getAppNodeMap(viewModel.nodeType);

        if (nodesMap != null && nodesMap.configurationFragmentInstance != null) {
            return nodesMap.configurationFragmentInstance.getFragmentInstance();
        } else {
            return new SensorSettingsFragment();
        }
    }

    /**
     * Read by fragments. It is null until set, as the ordinal-5 branch does.
     */
    public final String getSensorConfigName() {
        return sensorConfigName;
    }

    public final void setSensorConfigName(String sensorConfigName) {
        this.sensorConfigName = sensorConfigName;
    }

    private void cancelApplyingSettings() {
        // Drops the view model's pending work, then sends configuration screens back to their
        // list. From other stages it only drops the work.
        viewModel.clearCompositeDisposable();
        if (stage.equals(SettingsScreenStep.SENSOR_CONFIGURATION) || stage.equals(SettingsScreenStep.ADVANCED_CONFIGURATION)) {
            viewModel.changeStageType(SettingsScreenStep.SENSOR_SETTINGS);
        } else if (stage.equals(SettingsScreenStep.DIG_SENSOR_CONFIGURATION)) {
            viewModel.changeStageType(SettingsScreenStep.DIG_SENSOR_SETTINGS);
        }
    }

    /**
     * The label set here steers gnssCoverageTestScreenManagement.
     */
    public final void changeTextToRalriNexButton(String text) {
        binding.btnFive.setText(text);
    }

    /**
     * The label set here steers gnssCorrectionsButtonCancelHandle.
     */
    public final void changeTextToCancelButton(String text) {
        binding.btnOne.setText(text);
    }

    public final void changeTextBtnNext() {
        binding.btnThree.setText(R.string.next);
    }

    public final void hideCancelButton() {
        binding.btnOne.setVisibility(View.GONE);
    }

    /**
     * A reading is passed on only while a fragment sits in the settings container. That fragment
     * is cast to INC360AlarmAxisConfigurationFragment.
     */
    @Override
    public final void sendReading(String reading) {
        INC360AlarmAxisConfigurationFragment fragment = (INC360AlarmAxisConfigurationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fcv_sensor_settings);
        if (fragment != null) {
            fragment.showCustomDialog(reading);
        }
    }

    private void gnssTestCoverageButtonsSetup() {
        binding.btnFive.setText(R.string.corrections_coverage_test_button);
        binding.btnOne.setText(R.string.skip);
    }


    public final void gnssNodeSyncButtonSetup() {
        // Called by fragments. btnThree stays disabled until gnssNodeSyncButtonEnabled(true).
        binding.btnThree.setText(R.string.node_config_sync_dataserver_btn);
        binding.btnOne.setText(R.string.skip);
        gnssNodeSyncButtonEnabled(false);
    }

    public final void gnssNodeSyncButtonEnabled(boolean isEnabled) {
        binding.btnThree.setEnabled(isEnabled);
    }

    /**
     * Removing the observer first makes this run once per handleDigConfig click. A non-null config
     * moves to APPLY_SETTINGS, and null shows the unable-to-get-config popup.
     */
    private void handleSensorConfigLoaded(NodeConfig2 nodeConfig) {
        viewModel.sensorConfigurationsLiveData.removeObservers(this);
        if(Objects.nonNull(nodeConfig)) {
            viewModel.changeStageType(SettingsScreenStep.APPLY_SETTINGS);
        }else {
            viewModel.showUnableToGetConfigPopUp();
        }
    }
    /**
     * The handler for btnFour in every stage, but only DIG_SENSOR_CONFIGURATION saves first.
     */
    private void handleDigConfig(View view){
        if(stage.equals(SettingsScreenStep.DIG_SENSOR_CONFIGURATION)) {
            saveSettings(false, false);
        }

        // Old observers are removed before adding one, so repeated taps keep a single observer. If
        // the LiveData already holds a config, it delivers it at once, so apply can start on a
        // config loaded earlier.
        viewModel.sensorConfigurationsLiveData.removeObservers(this);
        viewModel.sensorConfigurationsLiveData.observe(this, this::handleSensorConfigLoaded);

    }
}
