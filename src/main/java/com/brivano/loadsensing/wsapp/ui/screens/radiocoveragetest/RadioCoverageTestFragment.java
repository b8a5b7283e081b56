/*
 * Sets up a radio coverage test in the activity's RadioCoverageTestViewModel and then hands over
 * to RadioCoverageTestPerformingFragment, which reads the same instance. Choosing a test writes
 * isOfflineTest and isLinkCheckMode, and starting writes networkId and password when the gateway
 * section is shown. The layout is bound to the view model with the view lifecycle owner. The
 * spreading factor and tx power fields are read-only and are filled from radioConfigLiveData.
 * Cancel and skip end the test screen through navigator.finishTestRadioCoverageForResult.
 */
package com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;
import com.brivano.ls.lib.config.radios.RadioConfig;

import java.util.Objects;

import javax.inject.Inject;

import app.databinding.FragmentRadioCoverageTestBinding;
import app.di.AppComponent2;
import app.ui.base.BaseFragment;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

/**
 * Start screen of the radio coverage test: pick the test (offline, online or link check), give
 * the edge gateway's (or cloud V1 server's) id and password for an online test when the screen
 * was not given them, and start it. The node's current spreading factor and tx power are shown
 * once the node has answered. Cancel (and
 * skip, in the setup wizard) ends the test screen.
 */
public class RadioCoverageTestFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public RadioCoverageTestViewModel viewModel;
    public FragmentNavigator navigator;
    public FragmentActivity activity;
    public FragmentRadioCoverageTestBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        // Fails at once with NullPointerException if the fragment has no activity, before
        // injection uses it.
        Objects.requireNonNull(activity);
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        this.viewModel = new ViewModelProvider(activity, viewModelFactory).get(RadioCoverageTestViewModel.class);
        this.navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentRadioCoverageTestBinding.inflate(inflater, container, false);
        binding.setRadioCoverageViewModel(viewModel);
        // The view lifecycle owner lets bound LiveData update the layout only while this view
        // exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.includeStatus.tvToolbarBackButtonTitle.setText(R.string.radio_coverage_test);
        binding.includeStatus.llcToolbarButton.setOnClickListener(this::onCancelClick);

        // Button one is offline, button two online and button three link check.
        binding.radioButtonOne.setOnClickListener(v -> selectTest(false, false));
        binding.radioButtonTwo.setOnClickListener(v -> selectTest(true, false));
        binding.radioButtonThree.setOnClickListener(v -> selectTest(false, true));
        // Only three test types are offered; buttons four and five are hidden.
        binding.radioButtonFour.setVisibility(View.GONE);
        binding.radioButtonFive.setVisibility(View.GONE);

        binding.buttonOne.setOnClickListener(this::onCancelClick);
        // Skip is offered only when the screen is opened from the setup wizard.
        binding.buttonTwo.setVisibility(viewModel.isFromSetupWizard ? View.VISIBLE : View.GONE);
        binding.buttonTwo.setOnClickListener(this::onSkipClick);
        binding.buttonThree.setOnClickListener(this::onPerformTestClick);
        // Start stays disabled until selectTest runs for one of the three buttons.
        binding.buttonThree.setEnabled(false);

        binding.llSectionTwo.setVisibility(View.GONE);
        // Read-only; these fields only display the node's settings.
        binding.tilThree.setEnabled(false);
        binding.tilFour.setEnabled(false);
        viewModel.radioConfigLiveData.observe(getViewLifecycleOwner(), this::showRadioSettings);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void selectTest(boolean online, boolean linkCheck) {
        // The check states are set by hand, so exactly one button is checked after each call:
        // (false, false) checks one, (true, false) checks two and (false, true) checks three.
        binding.radioButtonOne.setChecked(!online && !linkCheck);
        binding.radioButtonTwo.setChecked(online);
        binding.radioButtonThree.setChecked(linkCheck);
        viewModel.isOfflineTest = !online && !linkCheck;
        viewModel.isLinkCheckMode = linkCheck;
        // An online test asks the edge gateway's data server (or the cloud V1 server) for the
        // result; without its password, the id and password are asked for here.
        boolean askGateway = online && viewModel.radioType != RadioCoverageTestViewModel.RADIO_TYPE_CLOUD_V2
                && viewModel.password == null;
        binding.llSectionTwo.setVisibility(askGateway ? View.VISIBLE : View.GONE);
        // A networkId below zero counts as none, so the field is left for the user to fill.
        if (askGateway && viewModel.networkId >= 0) {
            setText(binding.tilOne.getEditText(), String.valueOf(viewModel.networkId));
        }
        // Any selection enables Start, including online with the gateway fields still empty.
        binding.buttonThree.setEnabled(true);
    }

    private void showRadioSettings(RadioConfig radioConfig) {
        setText(binding.tilThree.getEditText(), String.valueOf(radioConfig.getSpreadingFactor()));
        setText(binding.tilFour.getEditText(), String.valueOf(radioConfig.getTxPower()));
    }

    private static void setText(EditText editText, String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    private void onPerformTestClick(View v) {
        // The fields are read only while the section is visible; otherwise the view model's
        // existing values are used unchanged.
        if (binding.llSectionTwo.getVisibility() == View.VISIBLE) {
            EditText networkId = binding.tilOne.getEditText();
            EditText password = binding.tilTwo.getEditText();
            // A blank id keeps the previous networkId. " 42 " is trimmed and parsed as 42, while
            // "12a" throws, shows an error on tilOne and stays on this screen.
            if (networkId != null && !networkId.getText().toString().trim().isEmpty()) {
                try {
                    viewModel.networkId = Long.parseLong(networkId.getText().toString().trim());
                } catch (NumberFormatException e) {
                    binding.tilOne.setError(getString(R.string.network_id));
                    return;
                }
            }
            if (password != null) {
                // Taken as typed without trimming; an empty field stores an empty string, which is
                // not null, so selecting online again later hides the section.
                viewModel.password = password.getText().toString();
            }
        }
        // Replaced in fcv_radio_coverage_test; the performing screen reads the choices just
        // written to the shared view model.
        navigator.replaceFragment(RadioCoverageTestPerformingFragment.getInstance(), R.id.fcv_radio_coverage_test);
    }

    private void onCancelClick(View v) {
        navigator.finishTestRadioCoverageForResult(Activity.RESULT_CANCELED);
    }

    // Guess: skipping the test in the setup wizard carries on with the wizard, as a finished test
    // does.
    private void onSkipClick(View v) {
        navigator.finishTestRadioCoverageForResult(Activity.RESULT_OK);
    }
}
