package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import wizard.SetupWizardListener;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.ui.listeners2.ProgressbarController;
import listeners.NetworkIdTextWatcher;
import listeners.NetworkPasswordTextWatcher;

import app.databinding.NetworkIdBinding;

import app.input.CryptoHelper;

/**
 * This is the network ID settings screen.
 * The user can change the radio network ID & password.
 */
public class NetworkIdFragment extends CustomSetupWizardFragment implements ProgressbarController {

    /**
     * Wizard step that shows and edits the radio network ID and password. Values come either from
     * the node or from values stored in preferences.
     */
    public NetworkIdBinding binding;
    public ConfigState viewModel;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public CryptoHelper cipher;
    public SetupWizardListener listener;
    @Inject
    public ViewModelFactory viewModelFactory;
    public FragmentActivity activity;
    @Inject
    public Context context;

    /**
     * Called when the fragment is attached/created.
     * @param context The context.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        App app = (App) activity.getApplication();
        AppComponent2 component = (AppComponent2) app.getAppComponent();
        component.inject(this);
        listener = (SetupWizardListener)context;
        // Fetched in onAttach because setupView and setPreloadValues use it from onCreateView.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
    }

    /**
     * Called when the view is being created.
     *
     * @param inflater The layout inflater to use.
     * @param container The container.
     * @param savedInstanceState The saved instance state.
     * @return The view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = NetworkIdBinding.inflate(inflater, container, false);
        setupView();
        setPreloadValues();
        // These listeners are attached after setPreloadValues, so its setChecked call does not
        // trigger toggleAdvancedFields. That is why it sets the field states itself. Clicking the
        // ID switch toggles the credentials switch, whose listener then enables or disables the
        // fields.
        binding.networkIdSwitch.setOnClickListener(this::togglePasswordVisibility);
        binding.networkCredentialsSwitch.setOnCheckedChangeListener(this::toggleAdvancedFields);
        viewModel.isProgressBarCancelled.observe(getViewLifecycleOwner(), this::observeIsProgressBarCancelled);

        return binding.getRoot();
    }

    /**
     * Called when the view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        // Cancel while the binding still exists. After it is nulled, the progress bar can no
        // longer be reached.
        binding.progressBar.cancel();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((SetupWizardActivity) activity).onHideFragmentProgressbar();
        // Hides both the activity's and this fragment's progress bars, so a return to this step
        // never shows a leftover loader.
        hideProgressbar();
    }

    /**
     * Sets the saved values.
     */
    public final void setPreloadValues() {

        // getNodeNetworkId must not return null, because the comparison below unboxes it.
        Long networkId = viewModel.getNodeNetworkId();

        boolean isCloud = viewModel.connectionType.isCloud();
        boolean isLocal = !viewModel.connectionType.isCloud();

        // A cloud connection or a node ID of 0 falls back to the stored ID. A stored value of -1
        // means none, and the field is left unchanged.
        if ((networkId == 0) || (isCloud)) {

            int id = preferences.getInt("PREF_EDGE_NETWORK_ID", -1);

            if (id != -1) {
                binding.networkIdLayout.getEditText().setText(String.valueOf(id));
            }
        } else if (isLocal) {
            binding.networkIdLayout.getEditText().setText(String.valueOf(networkId));
        }

        // The password is stored encrypted. An empty string means nothing is stored, so decrypt is
        // skipped.
        String networkPassword = preferences.getString("PREF_EDGE_NETWORK_PASSWORD", "");

        if(!networkPassword.isEmpty()) {
            binding.networkPswLayout.getEditText().setText(cipher.decrypt(networkPassword));
        }

        // True when at least one of the fields is empty
        boolean changeEnabled = binding.networkIdLayout.getEditText().getText().toString().isEmpty()
                || binding.networkPswLayout.getEditText().getText().toString().isEmpty();

        // Keep the fields editable while a value is missing
        setClicked(!changeEnabled);
        binding.networkCredentialsSwitch.setChecked(changeEnabled);
        binding.networkIdLayout.setEnabled(changeEnabled);
        binding.networkPswLayout.setEnabled(changeEnabled);
        viewModel.setEnableNextButton(!changeEnabled);
    }

    /**
     * Sets up the buttons.
     */
    private void setupButtons() {
        // Back button
        ((SetupWizardActivity)activity).binding.toolbar.llcToolbarButton.setOnClickListener(
                this::goToAdvancedOptions);

        // Next button
        ((SetupWizardActivity)activity).binding.nextButton.setOnClickListener(
                this::submitNetworkId);
    }

    /**
     * Sets up the data fields from the screen.
     */
    private void setupFields() {

        // Network ID
        binding.networkIdEditText.addTextChangedListener(new NetworkIdTextWatcher(this));
        binding.networkPswLayout.getEditText().addTextChangedListener(
                new NetworkPasswordTextWatcher(this));
    }

    /**
     * Sets up the view.
     */
    private void setupView() {
        setTitle();

        setupButtons();
        setupFields();
    }

    /**
     * Toggles the network credentials switch.
     *
     * @param view The view.
     */
    void togglePasswordVisibility(View view) {
        binding.networkCredentialsSwitch.toggle();
    }

    /**
     * Enables or disables the credential fields.
     *
     * @param buttonView The button view which changed.
     * @param isChecked The checked state of the switch.
     */
    void toggleAdvancedFields(CompoundButton buttonView, boolean isChecked) {
        binding.networkIdLayout.setEnabled(isChecked);
        binding.networkPswLayout.setEnabled(isChecked);
    }

    /**
     * Checks if the input fields are empty.
     */
    public void checkFieldsForEmptyValues() {
        // Next is enabled only when the ID field has no error set and both fields are non-null and
        // non-empty.
        boolean changeEnabled = binding.networkIdEditText.getError() == null

                && binding.networkPswEditText.getText() != null
                && !binding.networkPswEditText.getText().toString()
                .isEmpty()

                && binding.networkIdEditText.getText() != null
                && !binding.networkIdEditText.getText().toString()
                .isEmpty();

        viewModel.setEnableNextButton(changeEnabled);
    }

    /**
     * Goes back to the advanced radio options.
     */
    private void goToAdvancedOptions(View view) {
        listener.onButtonPreviousClicked(R.id.action_networkIdFragment_to_advancedRadioOptionsFragment);
    }

    /**
     * Submits the network ID, password and goes to the next fragment.
     */
    private void submitNetworkId(View view) {

        // Next does nothing unless connectionState is 1. No message is shown otherwise.
        if(viewModel.radioType == 1) {
            // Show progress bar
            showProgressbar();
            ((SetupWizardActivity)activity).onShowFragmentProgressBar();
            // The radio config is set before the view model is told that Next was pressed.
            viewModel.setRadioConfig();
            viewModel.onNextClickedOnNetworkId();
        }
    }

    /**
     * Hides the progress bar when it has been cancelled.
     *
     * @param isProgressBarCancelled Whether the progress bar has been cancelled.
     */
    private void observeIsProgressBarCancelled(boolean isProgressBarCancelled) {
        // A false value is ignored. Only a cancellation hides the loader.
        if (isProgressBarCancelled) {
            hideProgressbar();
        }
    }

    /**
     * Sets the screen title.
     */
    private void setTitle() {
        ((SetupWizardActivity)activity).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.network_credentials));
    }

    @Override
    public final void showProgressbar() {
        binding.networkIdData.setVisibility(View.GONE);
        binding.networkIdLoading.setVisibility(View.VISIBLE);
        binding.progressBar.start(5000L);
    }

    @Override
    public final void hideProgressbar() {
        binding.networkIdData.setVisibility(View.VISIBLE);
        binding.networkIdLoading.setVisibility(View.GONE);
        binding.progressBar.finish();
    }

    /**
     * Unlike hideProgressbar, this stops the bar without bringing the data fields back into view.
     */
    public final void finish() {
        binding.progressBar.finish();
    }
}
