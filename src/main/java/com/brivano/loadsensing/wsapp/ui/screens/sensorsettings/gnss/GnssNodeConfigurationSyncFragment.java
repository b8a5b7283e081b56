/*
 * Collects a gateway id and password for the dataserver, enables the host activity's sync button
 * once both fields contain non-blank text, and asks NodeConfigSyncViewModel to sync the GNSS node
 * configuration when the last settings stage is confirmed. Both view models are scoped to the host
 * activity in onAttach, so they are ready before onCreateView wires the observers. LiveData
 * observers fill sensorConfig and basePositionConfig, which are read later by the sync call and by
 * the mode check. A non-null sync result saves the inputs to SharedPreferences and shows an alert.
 * Confirming a success alert either moves to the corrections coverage test stage or finishes the
 * settings activity.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;

import welrira.GnssConfigurationModel;

import java.util.Objects;

import javax.inject.Inject;

import app.sensor.settings.SettingsScreenStep;
import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import app.ui.helpers.UiUtils;

import app.ui.gnss.SyncResult;
import app.ui.gnss.NodeConfigSyncViewModel;
import app.ui.gnss.CallbackTextWatcher;

import app.di.AppComponent2;

import app.databinding.GnssSyncConfigurationBinding;

import app.ui.base.BaseFragment;

public class GnssNodeConfigurationSyncFragment extends BaseFragment {

  /**
   * Keys for the last entered gateway id and password. They are written after every non-null sync
   * result and read back each time the view is created.
   */
  private static final String PREF_DATASERVER_NODE_SYNC_GW_ID = "PREF_DATASERVER_NODE_SYNC_GW_ID";
  private static final String PREF_DATASERVER_NODE_SYNC_PWD = "PREF_DATASERVER_NODE_SYNC_PWD";

  @Inject public ViewModelFactory viewModelFactory;

  public static GnssNodeConfigurationSyncFragment getInstance() {
    return new GnssNodeConfigurationSyncFragment();
  }

  public GnssSyncConfigurationBinding binding;

  /**
   * Assigned by setSensorConfig only when the emitted configuration is a GnssConfigurationModel,
   * so it can still be null when the sync call or onNextScreenConfirmed reads it.
   */
  public GnssConfigurationModel sensorConfig;
  /**
   * Stays null until setSensorConfig has registered its observer and sensorBasePositionLiveData
   * has emitted.
   */
  public GnssBasePositionConfig basePositionConfig;

  public SensorSettingsViewModel sensorSettingsViewModel;
  public NodeConfigSyncViewModel nodeConfigSyncViewModel;

  public FragmentNavigator navigator;

  /**
   * One watcher is shared by both fields and kept in a field so onDestroyView can detach the same
   * instance.
   */
  public CallbackTextWatcher dataserverInputWatcher;

  @Inject public SharedPreferences preferences;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // requireNonNull throws if there is no activity. Injection must come first because
    // viewModelFactory is one of the injected fields.
    FragmentActivity activity = Objects.requireNonNull(getActivity());
    AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
    appComponent.inject(this);
    // Keying the providers on the activity gives this fragment the same view model instances as
    // the activity and any other fragment that uses that scope.
    sensorSettingsViewModel =
        new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    nodeConfigSyncViewModel =
            new ViewModelProvider(activity, viewModelFactory).get(NodeConfigSyncViewModel.class);
    this.navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
  }

  @Override
  public final View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = GnssSyncConfigurationBinding.inflate(inflater, container, false);

    // The return values of these four calls are ignored. This screen reads configuration only
    // through the LiveData observed below.
    sensorSettingsViewModel.getSensorConfig();
    sensorSettingsViewModel.getGnssBasePositionConfig();
    sensorSettingsViewModel.getGnssCorrChConfig();
    sensorSettingsViewModel.getGnssCorrKeysConfig();

    setupToolbarAndBottom();

    // Needs the binding inflated above. The prefill that follows ends with an explicit
    // checkInputs, so the button state matches the restored text.
    manageDataserverInputsTextListeners();

    getFromSharedPreferencesInputPreviousSaved();

    // The observers are bound to the view lifecycle, so they stop delivering at onDestroyView,
    // before binding is set to null.
    sensorSettingsViewModel.sensorConfigurationsLiveData.observe(
            getViewLifecycleOwner(),
            this::observeGnssGeneralConfig);
    sensorSettingsViewModel.nextClickedLiveData.observe(
        getViewLifecycleOwner(),
            this::onNextClicked);
    nodeConfigSyncViewModel.nodeConfigSuccess.observe(
        getViewLifecycleOwner(),
            this::onSyncResult);
    nodeConfigSyncViewModel.loadingState.observe(
        getViewLifecycleOwner(),
            this::onProgressVisibilityChanged);


    return binding.getRoot();
  }




  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Detaches the shared watcher from both fields. After binding is nulled, only code that runs
    // while the view exists may touch it.
    if (binding.gatewayIdInputLayout.getEditText() != null) {
      binding.gatewayIdInputLayout.getEditText().removeTextChangedListener(dataserverInputWatcher);
    }
    if (binding.passwordInputLayout.getEditText() != null) {
      binding.passwordInputLayout.getEditText().removeTextChangedListener(dataserverInputWatcher);
    }
    binding = null;
  }


  private void onProgressVisibilityChanged(Boolean show) {
    // Boolean.TRUE.equals treats null as false, so a null value hides the loading view.
    if (Boolean.TRUE.equals(show)) {
      binding.loadingView.setVisibility(View.VISIBLE);
    } else {
      binding.loadingView.setVisibility(View.GONE);
    }
  }

  private void onNextClicked(boolean isLastStage) {
    // Emissions of false are ignored. Only the last stage triggers validation and the sync.
    if (isLastStage) {
      sensorSettingsViewModel.onNextUnclicked();

      // Perform dataserver node config by entered values on the screen
      if (binding.gatewayIdInputLayout.getEditText() != null
          && !binding.gatewayIdInputLayout.getEditText().getText().toString().isEmpty()
          && binding.passwordInputLayout.getEditText() != null
          && !binding.passwordInputLayout.getEditText().getText().toString().isEmpty()) {
        // Integer.parseInt requires the gateway id to be a decimal integer within int range, for
        // example "1024" becomes 1024. Any other text throws NumberFormatException.
        this.nodeConfigSyncViewModel.performNodeConfigSyncWithDataserver(sensorConfig, basePositionConfig, Integer.parseInt(binding.gatewayIdInputLayout.getEditText().getText().toString()), binding.passwordInputLayout.getEditText().getText().toString());
      } else {
        // View has blank fields
        UiUtils.showInfoAlert(
                requireContext(),
                getString(R.string.node_config_sync_dataserver_fill_inputs),
                getString(R.string.please_fill_in_all_required_fields),
                getString(R.string.ok),
                null,
                null,
                null);
      }
    }
  }

  /**
   * OK listener of the success alert. It reads sensorConfig.mode, so sensorConfig must have been
   * set by the general config observer.
   */
  private void onNextScreenConfirmed(DialogInterface dialogInterface, int which) {
    this.sensorSettingsViewModel.onNextUnclicked();
    handleNavigationToCorrectionsCoverageTest(sensorConfig.mode);
  }

  private void onSyncResult(SyncResult syncResult) {
    // Null results are skipped. Inputs are saved for both success and failure, and
    // resetNodeConfigSuccess runs after the alert is shown.
    if (syncResult != null) {
      putInputIntoSharedPreferences();
      navigateToNextScreen(syncResult);
      this.nodeConfigSyncViewModel.resetNodeConfigSuccess();
    }
  }

  private void navigateToNextScreen(SyncResult syncResult) {
    // A null success flag counts as failure. The failure alert shows the server message and has no
    // confirm action, so the user stays on this screen.
    if (Boolean.TRUE.equals(syncResult.success)) {

      UiUtils.showInfoAlert(
          requireContext(),
          getString(R.string.node_config_sync_dataserver_success),
          getString(R.string.node_config_sync_dataserver_success_syncro),
          getString(R.string.ok),
          null,
          this::onNextScreenConfirmed,
          null);

    } else {
      UiUtils.showInfoAlert(
          requireContext(),
              getString(R.string.node_config_sync_dataserver_wrong),
          syncResult.message,
          getString(R.string.ok),
          null,
          null,
          null);
    }
  }

  private void handleNavigationToCorrectionsCoverageTest(int gnssMode) {
    // Mode 1 continues to the corrections coverage test, any other mode finishes the settings
    if (gnssMode == 1) {
      sensorSettingsViewModel.changeStageType(SettingsScreenStep.GNSS_CORRECTIONS_COVERAGE_TEST);
    } else {
      navigator.finishSensorSettingsForResult(Activity.RESULT_OK);
    }
  }

  /**
   * Creates the watcher whose callback re-evaluates both fields on each text change.
   */
  private void
  manageDataserverInputsTextListeners() {
    // Initialize the text watcher to observe both input fields
    dataserverInputWatcher =
            new CallbackTextWatcher(
                    this::checkInputs);

    // Attach the text watcher to both input fields
    if (binding.gatewayIdInputLayout.getEditText() != null) {
      binding
              .gatewayIdInputLayout
              .getEditText()
               .addTextChangedListener(dataserverInputWatcher);
    }
    if (binding.passwordInputLayout.getEditText() != null) {
      binding
              .passwordInputLayout
              .getEditText()
              .addTextChangedListener(dataserverInputWatcher);
    }
  }

  private void checkInputs() {
    // Each field needs non-whitespace text. For example, "12" with "   " gives true && false,
    // which is false, so the button is disabled.
    boolean dataServerIsUrlFilled = hasText(binding.gatewayIdInputLayout);
    boolean dataServerIsUserFilled = hasText(binding.passwordInputLayout);

    this.onBothInputsFilled(dataServerIsUrlFilled && dataServerIsUserFilled);
  }

  private void onBothInputsFilled(final boolean isFilled) {
    // Only a SensorSettingsActivity host has its button toggled. Any other host is left unchanged.
    FragmentActivity activity = getActivity();
    if (activity instanceof SensorSettingsActivity) {
      SensorSettingsActivity sensorSettingsActivity = (SensorSettingsActivity) activity;
      sensorSettingsActivity.gnssNodeSyncButtonEnabled(isFilled);
    }
  }

  private void putInputIntoSharedPreferences() {
    if (binding.gatewayIdInputLayout.getEditText() != null
        && binding.passwordInputLayout.getEditText() != null) {
      // Saves the raw field text, untrimmed, and apply() writes it asynchronously.
      String authGwId = binding.gatewayIdInputLayout.getEditText().getText().toString();
      String authPwd = binding.passwordInputLayout.getEditText().getText().toString();
      SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
      sharedPreferencesEditor.putString(PREF_DATASERVER_NODE_SYNC_GW_ID, authGwId);
      sharedPreferencesEditor.putString(PREF_DATASERVER_NODE_SYNC_PWD, authPwd);
      sharedPreferencesEditor.apply();
    }
  }

  private void getFromSharedPreferencesInputPreviousSaved() {

    // The empty default means that with nothing saved, both fields start blank and checkInputs
    // disables the button.
    String authGwId = preferences.getString(PREF_DATASERVER_NODE_SYNC_GW_ID, "");
    String authPwd = preferences.getString(PREF_DATASERVER_NODE_SYNC_PWD, "");

    if (binding.gatewayIdInputLayout.getEditText() != null && binding.passwordInputLayout.getEditText() != null) {
      binding.gatewayIdInputLayout.getEditText().setText(authGwId);
      binding.passwordInputLayout.getEditText().setText(authPwd);
      checkInputs();
    }
  }

  private boolean hasText(final TextInputLayout textInputLayout) {
    // Unlike the other helpers, this throws instead of skipping when the layout has no EditText.
    Editable text = Objects.requireNonNull(textInputLayout.getEditText()).getText();
    return text != null && !text.toString().trim().isEmpty();
  }

  private void observeGnssGeneralConfig(NodeConfig2 nodeConfig2) {
    // The configuration map is keyed by the gnss_get_config string resource. The cast throws
    // ClassCastException if that entry is not a SensorModel.
    sensorSettingsViewModel.sensorConfiguration =
        (SensorModel) nodeConfig2.config.get(getString(R.string.gnss_get_config));
    setSensorConfig();
  }

  private void observeBasePositionConfiguration(SensorBasePositionConfig basePositionConfig) {
    this.basePositionConfig = basePositionConfig.getGnssBasePositionConfig();
  }

  private void setSensorConfig() {
    SensorModel sensorConfiguration = this.sensorSettingsViewModel.sensorConfiguration;
    if (sensorConfiguration instanceof GnssConfigurationModel) {
      this.sensorConfig = (GnssConfigurationModel) sensorConfiguration;
    }
    // The base position observer is registered here, once per general config emission, rather than
    // in onCreateView.
    this.sensorSettingsViewModel.sensorBasePositionLiveData.observe(
        getViewLifecycleOwner(),
            this::observeBasePositionConfiguration);
  }

  private void setupToolbarAndBottom() {
    FragmentActivity activity = getActivity();
    // Lets the host activity prepare its sync button. It does nothing when the host is not a
    // SensorSettingsActivity.
    if (activity instanceof SensorSettingsActivity) {
      SensorSettingsActivity sensorSettingsActivity = (SensorSettingsActivity) activity;
      sensorSettingsActivity.gnssNodeSyncButtonSetup();
    }
  }
}
