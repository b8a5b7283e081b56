/*
 * Lets the setup wizard user enter the network size and keeps it both in shared preferences and in
 * the activity-scoped ConfigState. onCreateView restores a saved size, then wires the keyboard
 * Done action, a text watcher and the wizard activity's shared buttons. Entered values go through
 * resetNetworkSize or setNetworkSize, which keep the preference, the ConfigState value and the
 * clicked flag in step. onAttach must run first, because it fills the activity, the injected
 * fields, the callback and the view model that the other methods use.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import wizard.SetupWizardListener;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent;

import app.ui.listeners2.NetworkSizeTextWatcher;

import app.databinding.NetworkSizeBinding;

public class NetworkSizeFragment extends CustomSetupWizardFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public SharedPreferences sharedPreferences;
    public NetworkSizeBinding binding;
    public FragmentActivity activity;
    @Inject
    public Context context;
    public ConfigState viewModel;
    public SetupWizardListener callback;

    /**
     * Marks the step as not done and stores -1 in ConfigState as "no size". The preference is left
     * alone, so a size saved earlier is still restored the next time the view is created.
     */
    private void resetNetworkSize() {
        setClicked(false);
        viewModel.setNetworkSize(-1);
    }

    /**
     * Accepts only positive sizes. For 12, the preference, the clicked flag and ConfigState all
     * take 12. For 0 or a negative number, all three stay as they were.
     */
    private void setNetworkSize(int value) {
        if (value > 0) {
            sharedPreferences.edit().putInt("PREF_NETWORK_SIZE", value).apply();
            setClicked(true);
            viewModel.setNetworkSize(value);
        }
    }

    private void setTitle() {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(
                context.getString(R.string.network_size));
    }

    private void setupButtons() {
        FragmentNavigator navigator = new FragmentNavigator(activity);

        ((SetupWizardActivity) activity).binding.nextButton.setOnClickListener(v -> {
            // The minimum sampling rate is requested from ConfigState before the wizard moves to
            // the sampling rate step.
            viewModel.getMinimumSamplingRateFromLib();
            callback.onButtonNextClicked(R.id.action_networkSizeFragment_to_samplingRateFragment);
        });

        ((SetupWizardActivity) activity).binding.toolbar.llcToolbarButton.setOnClickListener(v -> {
            // For radio type 2, back returns to radio test coverage with the cloud ID only once a
            // radio test has been done. Until then it steps back to the server ID screen.
            if(viewModel.radioType == 2) {
                if(viewModel.radioTestDone) {
                    navigator.toRadioTestCoverageForResultFromSetupWizard(viewModel.cloudId,
                            viewModel.cloudPassword, viewModel.radioType, viewModel.coverageSettings);
                }else {
                    callback.onButtonPreviousClicked(R.id.action_networkSizeFragment_to_serverIdFragment);
                }
            }else {
                // Type 3 (cloud V2) uses the cloud e-mail with the cloud password. Every other type
                // uses the server ID and the edge password.
                if(viewModel.radioType == 3) {
                    navigator.toRadioTestCoverageForResultFromSetupWizard(viewModel.cloudEmail,
                            viewModel.cloudPassword, viewModel.radioType, viewModel.coverageSettings);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }else {
                    Integer serverId = viewModel.serverId;
                    String serverPsw = viewModel.getEdgePsw();
                    navigator.toRadioTestCoverageForResultFromSetupWizard(serverId,
                            serverPsw, viewModel.radioType, viewModel.coverageSettings);
                }
            }
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
    }

    private void setupView() {
        setTitle();
        setupButtons();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // The host must implement SetupWizardListener; any other host throws ClassCastException
        // here.
        callback = (SetupWizardListener) context;
        // Scoping to the activity gives every wizard fragment the same ConfigState instance.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = NetworkSizeBinding.inflate(inflater, container, false);
        setupView();
        View view = binding.getRoot();
        int networkSize = sharedPreferences.getInt("PREF_NETWORK_SIZE", -1);
        // The default of -1 means nothing is saved. Any saved value of 0 or more is shown and
        // written to ConfigState directly, without the positive check in setNetworkSize.
        if (networkSize > -1) {
            binding.networkSizeEditText.setText(String.valueOf(networkSize));
            setClicked(true);
            viewModel.setNetworkSize(networkSize);
        } else {
            resetNetworkSize();
        }

        binding.networkSizeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty field on Done clears the step. Text that is not a number, or that is
                // past the int range, throws NumberFormatException and changes nothing.
                if (binding.networkSizeEditText.getText().toString().isEmpty()) {
                    resetNetworkSize();
                } else
                    try {
                        setNetworkSize(Integer.parseInt(binding.networkSizeEditText.getText().toString()));
                    } catch (NumberFormatException ignored) {
                        // A value outside the int range is ignored, like a non-positive size.
                    }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            return false;
        });

        binding.networkSizeEditText.addTextChangedListener(new NetworkSizeTextWatcher(this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * These static entry points run the private reset and set steps on the given fragment from
     * outside the class.
     */
    public static void onNetworkSizeCleared(NetworkSizeFragment fragment) {
        fragment.resetNetworkSize();
    }

    public static void onNetworkSizeChanged(NetworkSizeFragment fragment, int value) {
        fragment.setNetworkSize(value);
    }

    /**
     * Needs a live view, since binding is null before onCreateView and after onDestroyView.
     */
    public final void setEnabledOfInput(boolean b) {
        binding.networkSizeEditText.setEnabled(b);
    }
}
