/*
 * Runs a node setup wizard inside one activity, showing one step fragment at a time in
 * nav_host_fragment. onCreate builds the binding, the activity-scoped ConfigState view model and a
 * FragmentNavigator, then shows the first step. Steps report a route id to onButtonNextClicked or
 * onButtonPreviousClicked; destinationOf turns the id into a new fragment, and showStep resets the
 * shared buttons and the five-segment indicator before replacing the fragment. Results of the
 * launched activities arrive in onActivityResult, and outcomes of the view model's node and cloud
 * work arrive as SetupWizardEvents through the observer. Both paths read the shared view model
 * fields and lead to another step, another launch or an error dialog.
 */
package com.brivano.loadsensing.wsapp.ui.screens.setupwizard;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import com.brivano.loadsensing.wsapp.app.setupwizard.SetupWizardEvent;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.loadsensing.wsapp.ui.fragments.AdvancedRadioOptionsFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV1LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworkTokenFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworksListFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CmtCloudTypeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkIdFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkSizeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NodeConfiguredFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NodeReadingFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RadioTypeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RecommendationAddLocationFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RegionFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.SamplingRateFragment;
import com.brivano.loadsensing.wsapp.ui.screens.getlocation.GetLocationActivity;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.ActivitySetupWizardBinding;
import app.di.AppComponent2;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import dialogs.ConfirmationDialog;
import wizard.SetupWizardListener;

/**
 * The setup wizard: hosts its steps one after the other in nav_host_fragment, with the shared
 * toolbar (back and title) and bottom buttons (cancel and next) that each step wires to itself.
 * The steps move along the wizard's routes (R.id.action_from_to); the screens the wizard opens on
 * its way (get location, sensor settings, take a sample, radio coverage test) answer here, and
 * the node and cloud work of the view model ends here as SetupWizardEvents.
 * Started for a result by Main (request 250): RESULT_OK when the wizard is finished.
 */
public class SetupWizardActivity extends BaseActivity implements SetupWizardListener {

    /**
     * Set when the wizard is opened to show the configuration just applied from the last config.
     */
    public static final String KEY_FROM_LAST_CONFIG = "KEY_FROM_LAST_CONFIG";

    /**
     * Result of a take-a-sample screen left with Skip.
     */
    public static final int RESULT_SKIPPED = -2;

    /**
     * Result of a sensor settings screen left with Skip: the wizard goes on to the sample.
     */
    public static final int RESULT_SETTINGS_SKIPPED = -4;

    /**
     * Filled by the inject call in onCreate, which must run before the ViewModelProvider lookup
     * that uses this factory.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Assigned in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    public ActivitySetupWizardBinding binding;
    /**
     * Scoped to this activity by ViewModelProvider, so the same instance and its fields, such as
     * coverageSettings, radioType and the cloud credentials, survive a recreation of the activity.
     */
    public ConfigState viewModel;
    public FragmentNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so BaseActivity is set up before injection and inflation.
        super.onCreate(savedInstanceState);
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
        binding = ActivitySetupWizardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigator = new FragmentNavigator(this, getSupportFragmentManager());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(ConfigState.class);
        // The lifecycle owner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.setSetupWizardViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Read again from the same intent on every creation, including after a recreation.
        viewModel.fromLastConfig = getIntent().getBooleanExtra(KEY_FROM_LAST_CONFIG, false);
        // Called on every creation, not only the first, because it sits outside the
        // savedInstanceState check.
        viewModel.getNodeConfig();

        // The Next button follows this LiveData; showStep sets it back to false on each step, and
        // the step sets it again once its choice is valid.
        viewModel.enableNextButton.observe(this, enabled -> binding.nextButton.setEnabled(enabled));
        // Every node or cloud outcome of the view model is routed to onSetupWizardEvent.
        viewModel.setupWizardEvent.observe(this, this::onSetupWizardEvent);

        // The bottom back button does what the step's toolbar back does.
        binding.backButton.setOnClickListener(v -> binding.toolbar.llcToolbarButton.performClick());
        // Finish is the only path in this class that returns RESULT_OK.
        binding.yesFinishButton.setOnClickListener(v -> finishWizard());
        // The extra container stays hidden; all steps go into nav_host_fragment.
        binding.fragmentContainer.getRoot().setVisibility(View.GONE);
        // System back never closes the activity directly: it clicks the toolbar back only when
        // that button is enabled, so while onShowFragmentProgressBar has disabled it, back does
        // nothing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.toolbar.llcToolbarButton.isEnabled()) {
                    binding.toolbar.llcToolbarButton.performClick();
                }
            }
        });

        // Only on first creation; after a recreation the fragment manager restores the current
        // step, and showing a first step again would replace it.
        if (savedInstanceState == null) {
            if (viewModel.fromLastConfig) {
                // Opened from the last config, the wizard starts on its final screen with Finish
                // shown instead of Cancel and Next.
                showStep(NodeConfiguredFragment.getInstance(), true);
                isShowButtonsNavigation(false);
            } else {
                // A normal run starts at the location recommendation, step 1 of the indicator.
                showStep(RecommendationAddLocationFragment.getInstance(), true);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Routes
    // ---------------------------------------------------------------------------------------

    @Override
    public void onButtonNextClicked(int actionId) {
        // An id that destinationOf does not know gives null, and then nothing happens.
        Fragment destination = destinationOf(actionId);
        if (destination != null) {
            showStep(destination, true);
        }
    }

    @Override
    public void onButtonPreviousClicked(int actionId) {
        // Backward uses the same route table; only the slide animation differs.
        Fragment destination = destinationOf(actionId);
        if (destination != null) {
            showStep(destination, false);
        }
    }

    /**
     * Leaves the wizard without finishing it.
     */
    @Override
    public void onButtonCancelClicked() {
        // Cancelled, unlike finishWizard, which returns RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The step each route of the wizard leads to.
     */
    public static Fragment destinationOf(int actionId) {
        // Each call builds a new fragment, so a step left earlier is never reused. For example,
        // action_radioTypeFragment_to_regionFragment gives a new RegionFragment.
        // AdvancedRadioOptionsFragment and NodeConfiguredFragment come from their factory methods
        // instead of a constructor.
        if (actionId == R.id.action_advancedRadioOptionsFragment_to_cloudV1LoginFragment
                || actionId == R.id.action_networkSizeFragment_to_serverIdFragment) {
            return new CloudV1LoginFragment();
        } else if (actionId == R.id.action_advancedRadioOptionsFragment_to_cloudV2LoginFragment
                || actionId == R.id.action_cloudV2NetworkTokenFragment_to_cloudV2LoginFragment
                || actionId == R.id.action_cloudV2NetworksListFragment_to_cloudV2LoginFragment) {
            return new CloudV2LoginFragment();
        } else if (actionId == R.id.action_advancedRadioOptionsFragment_to_networkIdFragment) {
            return new NetworkIdFragment();
        } else if (actionId == R.id.action_advancedRadioOptionsFragment_to_regionFragment
                || actionId == R.id.action_cmtCloudTypeFragment_to_regionFragment
                || actionId == R.id.action_radioTypeFragment_to_regionFragment) {
            return new RegionFragment();
        } else if (actionId == R.id.action_cloudV1LoginFragment_to_advancedRadioOptionsFragment
                || actionId == R.id.action_cloudV2LoginFragment_to_advancedRadioOptionsFragment
                || actionId == R.id.action_networkIdFragment_to_advancedRadioOptionsFragment
                || actionId == R.id.action_regionFragment_to_advancedRadioOptionsFragment) {
            return AdvancedRadioOptionsFragment.newInstance();
        } else if (actionId == R.id.action_cloudV2LoginFragment_to_cloudV2NetworkTokenFragment) {
            return new CloudV2NetworkTokenFragment();
        } else if (actionId == R.id.action_cloudV2LoginFragment_to_cloudV2NetworksListFragment
                || actionId == R.id.action_cloudV2NetworkTokenFragment_to_cloudV2NetworksListFragment) {
            return new CloudV2NetworksListFragment();
        } else if (actionId == R.id.action_cmtCloudTypeFragment_to_radioTypeFragment
                || actionId == R.id.action_nodeReadingFragment_to_radioTypeFragment
                || actionId == R.id.action_regionFragment_to_radioTypeFragment
                || actionId == R.id.action_samplingRateFragment_to_radioTypeFragment) {
            return new RadioTypeFragment();
        } else if (actionId == R.id.action_networkSizeFragment_to_samplingRateFragment
                || actionId == R.id.action_nodeConfiguredFragment_to_samplingRateFragment
                || actionId == R.id.action_radioTypeFragment_to_samplingRateFragment) {
            return new SamplingRateFragment();
        } else if (actionId == R.id.action_radioTypeFragment_to_cmtCloudTypeFragment
                || actionId == R.id.action_regionFragment_to_cmtCloudTypeFragment) {
            return new CmtCloudTypeFragment();
        } else if (actionId == R.id.action_radioTypeFragment_to_nodeReadingFragment) {
            return new NodeReadingFragment();
        } else if (actionId == R.id.action_samplingRateFragment_to_networkSizeFragment) {
            return new NetworkSizeFragment();
        } else if (actionId == R.id.action_samplingRateFragment_to_nodeConfiguredFragment) {
            return NodeConfiguredFragment.getInstance();
        }
        // Unlisted ids give null, which both navigation methods ignore.
        return null;
    }

    /**
     * Puts the step in place (sliding forward or back). The shared buttons go back to their
     * default (Cancel leaves the wizard, Next waits for a valid choice) before the step wires
     * them.
     */
    public void showStep(Fragment step, boolean forward) {
        // The text and listener are set again because a step may have rebound this button, for
        // example to a different label or action.
        binding.noFinishButton.setText(R.string.cancel);
        binding.noFinishButton.setOnClickListener(v -> onButtonCancelClicked());
        binding.noFinishButton.setVisibility(View.VISIBLE);
        binding.noSkipButton.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.GONE);
        // Goes through the view model so the observer set up in onCreate disables the button; the
        // new step must enable it again.
        viewModel.setEnableNextButton(false);
        // For example, CmtCloudTypeFragment gives 2, so the first two segments are coloured.
        setStepIndicator(stepNumberOf(step));
        if (forward) {
            // The reset above happens before the replacement, so the buttons the new step wires
            // are not overwritten afterwards.
            navigator.replaceFragment(step, R.id.nav_host_fragment);
        } else {
            navigator.replaceFragmentReverseAnimation(step, R.id.nav_host_fragment);
        }
    }

    public Fragment currentStep() {
        // Can be null when no step has been placed yet.
        return getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Steps of the indicator: 1 location and sample, 2 radio type, 3 region and radio options,
     * 4 credentials, 5 network size, reporting period and end.
     */
    private static int stepNumberOf(Fragment step) {
        // Any fragment not matched, for example the cloud login and network steps or
        // NetworkIdFragment, falls through to 4.
        if (step instanceof RecommendationAddLocationFragment || step instanceof NodeReadingFragment) {
            return 1;
        } else if (step instanceof RadioTypeFragment || step instanceof CmtCloudTypeFragment) {
            return 2;
        } else if (step instanceof RegionFragment || step instanceof AdvancedRadioOptionsFragment) {
            return 3;
        } else if (step instanceof NetworkSizeFragment || step instanceof SamplingRateFragment
                || step instanceof NodeConfiguredFragment) {
            return 5;
        }
        return 4;
    }

    private void setStepIndicator(int step) {
        View[] steps = {binding.stepOneLayout, binding.stepTwoLayout, binding.stepThreeLayout,
                binding.stepFourLayout, binding.stepFiveLayout};
        // Segments with an index below step take the primary colour. For step 3, indexes 0 to 2
        // are primary and indexes 3 and 4 stay grey; a step of 5 colours all five.
        for (int i = 0; i < steps.length; i++) {
            steps[i].setBackgroundColor(ContextCompat.getColor(this,
                    i < step ? R.color.colorPrimary : R.color.colorGreyNote));
        }
    }

    // ---------------------------------------------------------------------------------------
    // What the steps ask of the screen
    // ---------------------------------------------------------------------------------------

    /**
     * While a step waits for the node or the cloud, the shared buttons can't be used.
     */
    public void onShowFragmentProgressBar() {
        // Disabling the toolbar back also blocks system back, through the callback set up in
        // onCreate.
        binding.nextButton.setEnabled(false);
        binding.noFinishButton.setEnabled(false);
        binding.toolbar.llcToolbarButton.setEnabled(false);
    }

    public void onHideFragmentProgressbar() {
        // Next is restored from the view model rather than just enabled, and a null value, before
        // anything was posted, counts as disabled.
        Boolean enabled = viewModel.enableNextButton.getValue();
        binding.nextButton.setEnabled(enabled != null && enabled);
        binding.noFinishButton.setEnabled(true);
        binding.toolbar.llcToolbarButton.setEnabled(true);
    }

    public void isToolbarVisible(boolean visible) {
        // Hides the whole toolbar, its back button included.
        binding.toolbar.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void isButtonNavigationVisible(boolean visible) {
        // Only Next and the cancel button change here; the back and skip buttons keep their state.
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.nextButton.setVisibility(visibility);
        binding.noFinishButton.setVisibility(visibility);
    }

    /**
     * Navigation (cancel, next) while the wizard runs; Finish instead on its last screen.
     */
    public void isShowButtonsNavigation(boolean show) {
        isButtonNavigationVisible(show);
        // Finish is visible exactly when Cancel and Next are hidden.
        binding.yesFinishButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The last screen: the node is configured.
     */
    public void showNodeConfigured(int titleRes, int actionId) {
        // The title is set before navigating, so the final screen appears with it.
        binding.toolbar.tvToolbarBackButtonTitle.setText(titleRes);
        // The route leads through showStep, which makes the cancel button visible again; the call
        // below then hides it and shows Finish.
        onButtonNextClicked(actionId);
        isShowButtonsNavigation(false);
    }

    private void finishWizard() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    // ---------------------------------------------------------------------------------------
    // The node and cloud work of the view model
    // ---------------------------------------------------------------------------------------

    public void onSetupWizardEvent(SetupWizardEvent event) {
        switch (event) {
            case EDGE_CONFIG_SENT:
                onHideFragmentProgressbar();
                // The edge case starts the coverage test with serverId and the edge password; a
                // RESULT_OK from that test leads to the network size step in onActivityResult.
                navigator.toRadioTestCoverageForResultFromSetupWizard(viewModel.serverId,
                        viewModel.getEdgePsw(), viewModel.radioType, viewModel.coverageSettings);
                break;
            case CLOUD_V1_CONFIG_SENT:
                onHideFragmentProgressbar();
                // When the node is registered to the cloud, the coverage test runs first;
                // otherwise the flow jumps straight to the network size step without a test.
                if (viewModel.isRegisterCmtCloud) {
                    navigator.toRadioTestCoverageForResultFromSetupWizard(viewModel.cloudId,
                            viewModel.cloudPassword, viewModel.radioType, viewModel.coverageSettings);
                } else {
                    showStep(new NetworkSizeFragment(), true);
                }
                break;
            case CLOUD_V2_LOGIN_SUCCESS:
                onHideFragmentProgressbar();
                // A successful login goes to the networks list through the route table, so the
                // indicator and buttons reset as on any step.
                onButtonNextClicked(R.id.action_cloudV2LoginFragment_to_cloudV2NetworksListFragment);
                break;
            case CLOUD_V2_LORA_SESSION_ACTIVATED:
                if (viewModel.isRegisterCmtCloud) {
                    // The v2 branch passes cloudEmail where the v1 branch passes cloudId.
                    navigator.toRadioTestCoverageForResultFromSetupWizard(viewModel.cloudEmail,
                            viewModel.cloudPassword, viewModel.radioType, viewModel.coverageSettings);
                } else {
                    showStep(new NetworkSizeFragment(), true);
                }
                break;
            case RADIO_OFF_SENT:
                // Turning the radio off ends the wizard on the configured screen, with the general
                // wizard title.
                showNodeConfigured(R.string.setup_wizard, R.id.action_samplingRateFragment_to_nodeConfiguredFragment);
                break;
            // All failures that configure the node share one message.
            case EDGE_CONFIG_ERROR:
            case CLOUD_V1_CONFIG_ERROR:
            case CLOUD_V2_CONFIG_ERROR:
            case SAMPLING_RATE_ERROR:
            case RADIO_OFF_ERROR:
                showError(R.string.error_configuring_node);
                break;
            case CLOUD_V1_REGISTER_ERROR:
            case CLOUD_V2_REGISTER_ERROR:
                showError(R.string.error_cloud_register);
                break;
            case CLOUD_V2_LOGIN_ERROR:
                showError(R.string.error_cloud_login);
                break;
            case CLOUD_V2_NETWORKS_ERROR:
                showError(R.string.error_cloud_networks);
                break;
            case CLOUD_V2_NETWORKS_EMPTY:
                showError(R.string.no_cloud_networks);
                break;
            case CLOUD_V2_LORA_SESSION_ERROR:
                showLoraSessionError();
                break;
            // Events not listed here are ignored.
            default:
                break;
        }
    }

    private void showError(int descriptionRes) {
        // Controls are enabled again first, so the user can act once the dialog is gone.
        onHideFragmentProgressbar();
        ConfirmationDialog dialog = new ConfirmationDialog(this);
        dialog.setTitleText(R.string.error);
        dialog.setDescription(descriptionRes);
        // A single OK button; closing the dialog leaves the current step on screen.
        dialog.showNegativeButton(false);
        dialog.setPositiveButton(R.string.ok, v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The LoRa session did not come up: the cloud step on screen may wait for it again.
     */
    private void showLoraSessionError() {
        onHideFragmentProgressbar();
        ConfirmationDialog dialog = new ConfirmationDialog(this);
        dialog.setTitleText(R.string.error);
        dialog.setDescription(R.string.explanation_lora_activation_error);
        dialog.setNegativeButton(R.string.cancel, v -> dialog.dismiss());
        // Only the two cloud v2 steps can retry; on any other step, Try again just closes the
        // dialog.
        dialog.setPositiveButton(R.string.try_again, v -> {
            dialog.dismiss();
            Fragment step = currentStep();
            if (step instanceof CloudV2NetworkTokenFragment) {
                ((CloudV2NetworkTokenFragment) step).retryLoraSessionActivation();
            } else if (step instanceof CloudV2NetworksListFragment) {
                ((CloudV2NetworksListFragment) step).retryLoraSessionActivation();
            }
        });
        dialog.show();
    }

    // ---------------------------------------------------------------------------------------
    // Answers of the screens the wizard opens
    // ---------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves on; cancelling the location screen leaves the wizard on its current
        // step.
        if (requestCode == FragmentNavigator.REQUEST_CODE_GET_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // Without extras, coverageSettings keeps its earlier value, yet the flow still
                // goes on.
                if (data != null && data.getExtras() != null) {
                    viewModel.coverageSettings = (Location) data.getExtras().getParcelable(GetLocationActivity.KEY_PHONE_LOCATION);
                }
                toSensorSettingsOrSample();
            }
        } else if (requestCode == FragmentNavigator.REQUEST_CODE_SENSOR_SETTINGS) {
            // Saved and skipped settings both lead to the sample; any other result stays on the
            // current step.
            if (resultCode == Activity.RESULT_OK || resultCode == RESULT_SETTINGS_SKIPPED) {
                navigator.toRalriNex(true, false);
            }
        } else if (requestCode == FragmentNavigator.REQUEST_CODE_RALRI_NEX) {
            // Every result of the sample screen is handled in onSampleResult, which checks the
            // result code itself.
            onSampleResult(resultCode, data);
        } else if (requestCode == FragmentNavigator.REQUEST_CODE_RADIO_TEST_COVERAGE) {
            // Only a passed test sets radioTestDone and moves on; any other result stays on the
            // current step.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.radioTestDone = true;
                showStep(new NetworkSizeFragment(), true);
            }
        }
    }

    /**
     * After the location: the node's sensor settings when it has them, otherwise a sample.
     */
    private void toSensorSettingsOrSample() {
        // The view model decides whether the settings screen comes before the sample.
        if (viewModel.nodeHasSensorSettings()) {
            navigator.toSensorSettingsForResult(true);
        } else {
            navigator.toRalriNex(true, false);
        }
    }

    /**
     * A sample taken is shown for confirmation (or, on the last screen, listed there); a skipped
     * one leads straight to the radio type.
     */
    private void onSampleResult(int resultCode, Intent data) {
        // Read before any showStep below, so it reflects the screen that launched the sample.
        boolean onLastScreen = currentStep() instanceof NodeConfiguredFragment;
        if (resultCode == Activity.RESULT_OK) {
            // With no data, the readings are cleared, yet readingConfirmed is still set to true.
            ReadingsBatch batch = data != null
                    ? (ReadingsBatch) data.getSerializableExtra(FragmentNavigator.KEY_READINGS_BATCH) : null;
            viewModel.setReadings(batch);
            viewModel.readingConfirmed = true;
            // On the final screen, the new readings are stored but no step is shown.
            if (!onLastScreen) {
                showStep(new NodeReadingFragment(), true);
            }
        } else if (resultCode == RESULT_SKIPPED && !onLastScreen) {
            viewModel.setReadings(null);
            showStep(new RadioTypeFragment(), true);
        }
    }
}
