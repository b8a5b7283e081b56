/*
 * Runs the server credentials step of the setup wizard for the V1 cloud login, through the
 * activity-scoped ConfigState shared with the other wizard steps. The fields are prefilled from
 * the node or from shared preferences. A text watcher on both fields switches the next button, and
 * a checkbox unlocks editing. On next, only radio type 2 proceeds: the server id is checked, the
 * credentials are written into ConfigState and the login is started there, with a progress bar
 * that ConfigState can close through isProgressBarCancelled.
 */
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

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import javax.inject.Inject;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import helpers.FieldTextWatcher;

import app.ui.listeners2.ProgressbarController;

import databinding.CloudV1LoginBinding;

import app.input.CryptoHelper;

import wizard.SetupWizardListener;

public class CloudV1LoginFragment extends CustomSetupWizardFragment implements ProgressbarController {

    public CloudV1LoginBinding binding;
    public SetupWizardListener navigationListener;
    public ConfigState viewModel;
    @Inject
    public CryptoHelper passwordCipher;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public Context context;
    public FragmentActivity activity;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept for the later casts to SetupWizardActivity. Injection must come
        // before the ViewModelProvider call that uses viewModelFactory.
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        this.navigationListener = (SetupWizardListener) context;
        this.viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);

        setToolbarTitle(context.getString(R.string.server_credentials));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = CloudV1LoginBinding.inflate(inflater,container,false);
        // Preloading runs before the watcher is added, so the saved text does not pass through it;
        // setPreloadValues sets the next button state itself.
        setPreloadValues();

        FieldTextWatcher watcher = new FieldTextWatcher(binding.serverIdField, binding.passwordField,
        this::onEnableNextButton,
                this::onDisableNextButton);

        binding.serverIdField.getEditText().addTextChangedListener(watcher);
            binding.passwordField.getEditText().addTextChangedListener(watcher);
        // The checkbox only toggles whether both fields are editable; it does not clear them.
        binding.editCredentialsCheck.setOnCheckedChangeListener(this::onEditCredentialsCheckChanged);
        viewModel.isProgressBarCancelled.observe(getViewLifecycleOwner(),this::observeIsProgressBarCancelled);
        setupView();
        return binding.rootView;
    }


    @Override
    public final void showProgressbar() {
        // hideProgressbar reverses each of these three steps.
        binding.progressBarHide.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.cancelButton.start(5000L);
    }

    @Override
    public final void hideProgressbar() {
        binding.progressBarHide.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.cancelButton.finish();
    }

    @Override
    public final void onDestroyView() {
        // The cancel button is stopped while the binding still exists.
        binding.cancelButton.cancel();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((SetupWizardActivity)activity).onHideFragmentProgressbar();
        hideProgressbar();
    }

    private void onEditCredentialsCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        binding.serverIdField.setEnabled(isChecked);
        binding.passwordField.setEnabled(isChecked);
    }

    // Fills the credentials from the node or from the saved preferences; the fields stay
    // editable only when something is missing
    public final void setPreloadValues() {
        // Unboxing nodeNetworkId throws NullPointerException if ConfigState returns null. A
        // non-zero id on a cloud connection fills the server id; otherwise a saved id is used,
        // with -1 marking none.
        Long nodeNetworkId = viewModel.getNodeNetworkId();
        boolean isServerSettings = viewModel.connectionType.isCloud();
        boolean isNotServerSettings = !viewModel.connectionType.isCloud();
        if (nodeNetworkId != 0 && !isNotServerSettings) {

            if (isServerSettings) {
                binding.serverIdField.getEditText().setText(String.valueOf(nodeNetworkId));
            }
        } else {

            int savedServerId = sharedPreferences.getInt("PREF_CLOUD_SERVER_ID", -1);
            if (savedServerId != -1)
                binding.serverIdField.getEditText().setText(String.valueOf(savedServerId));
        }
        String savedEncryptedPassword = sharedPreferences.getString("PREF_CLOUD_SERVER_PASSWORD", "");
        if (!savedEncryptedPassword.isEmpty()) {
            // The password is kept encrypted in preferences and is decrypted by passwordCipher
            // only to fill the field.
            binding.passwordField.getEditText().setText(passwordCipher.decrypt(savedEncryptedPassword));
        }

        // For example, a saved server id with no saved password leaves the password empty, so the
        // checkbox is ticked, both fields are editable and next is disabled.
        final boolean noDataSavedForLogin = binding.serverIdField.getEditText().getText().toString().isEmpty() || binding.passwordField.getEditText().getText().toString().isEmpty();

        setClicked(!noDataSavedForLogin);
        binding.editCredentialsCheck.setChecked(noDataSavedForLogin);
        binding.serverIdField.setEnabled(noDataSavedForLogin);
        binding.passwordField.setEnabled(noDataSavedForLogin);
        viewModel.setEnableNextButton(!noDataSavedForLogin );
    }

    private void setupView() {
        setTitle();
        setButtons();


    }

    private void setButtons() {
        ((SetupWizardActivity)activity).binding.toolbar.llcToolbarButton.setOnClickListener(this::onPreviousClick);
        ((SetupWizardActivity)activity).binding.noFinishButton.setOnClickListener(this::onCancelClick);
        ((SetupWizardActivity)activity).binding.nextButton.setOnClickListener(this::onNextClick);

    }

    private void setTitle() {
        ((SetupWizardActivity)activity).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.server_credentials));

    }

    private void onEnableNextButton(){
        viewModel.setEnableNextButton(true);
    }

    private void onDisableNextButton(){
        viewModel.setEnableNextButton(false);
    }

    private void onPreviousClick(View view) {
        navigationListener.onButtonPreviousClicked(R.id.action_cloudV1LoginFragment_to_advancedRadioOptionsFragment);

    }
    private void onCancelClick(View view) {
        navigationListener.onButtonCancelClicked();
    }
    private void onNextClick(View view) {
        // Any radio type other than 2 makes next do nothing here.
        if (viewModel.radioType == 2){
            // A server id beyond the int range is refused before anything is shown or sent.
            try {
                Integer.parseInt(binding.serverIdField.getEditText().getText().toString());
                binding.serverIdField.setError(null);
            } catch (NumberFormatException e) {
                binding.serverIdField.setError(context.getString(R.string.invalid_network_id));
                return;
            }

            // The progress bar is shown only when registration is checked.
            if(getIsRegisterCmtCloud()){
                showProgressbar();
                ((SetupWizardActivity)activity).onShowFragmentProgressBar();
            }
            // ConfigState receives the credentials before setRadioConfig and
            // onNextClickedCloudV1Login are called.
            getCloudCredentialsFromFragment();
            viewModel.setRadioConfig();
            viewModel.onNextClickedCloudV1Login();

        }
    }
    private void observeIsProgressBarCancelled(boolean status) {
        // Only a true value hides the bar; false is ignored.
        if (status)
            hideProgressbar();
    }
    public final void finish() {
        binding.cancelButton.finish();
    }

    public final void getCloudCredentialsFromFragment() {

        // parseInt below relies on onNextClick having validated the text; with empty or
        // non-numeric text it throws NumberFormatException. The password is passed to ConfigState
        // as typed.
        int serverIdUserInput = 0;
        String password = "";

        if (binding.serverIdField.getEditText().getText().toString() != null)
            serverIdUserInput = Integer.parseInt(binding.serverIdField.getEditText().getText().toString());
        if (binding.passwordField.getEditText().getText().toString() != null)
            password = binding.passwordField.getEditText().getText().toString();

        viewModel.setCloudIDEnteredByUser(serverIdUserInput);
        viewModel.cloudPassword = password;
        // isRegisterCmtCloud records the checkbox state at the moment of this call.
        viewModel.isRegisterCmtCloud = getIsRegisterCmtCloud();

    }

    public final boolean getIsRegisterCmtCloud() {
        return binding.registerCheck.isChecked();
    }

}
