/*
 * Runs the wizard step where the user enters or confirms a network token, then saves the cloud
 * settings and waits for the Lora session activation. onAttach injects dependencies and takes the
 * activity-scoped ConfigState. onCreateView attaches the token watcher, marks the step as shown,
 * restores a saved token and takes over the activity's shared buttons. Send stores the token,
 * saves preferences, switches to a waiting panel with a timer and asks the view model to send the
 * configuration. Certain setupWizardEvent values, or the waiting panel's own toolbar button,
 * cancel the request and bring the form back.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import javax.inject.Inject;

import app.input.CryptoHelper;
import databinding.CloudV2NetworkTokenBinding;
import app.di.AppComponent2;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import listeners.CloudV2NetworkTokenTextWatcher;
import wizard.SetupWizardListener;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import com.brivano.loadsensing.wsapp.app.setupwizard.SetupWizardEvent;

public class CloudV2NetworkTokenFragment extends CustomSetupWizardFragment 
{
    public FragmentActivity activity;
    /**
     * Inflated in onCreateView and nulled in onDestroyView; the wait and finish methods use it and
     * so need a live view.
     */
    public CloudV2NetworkTokenBinding binding;
    public ConfigState viewModel;
    public SetupWizardListener listener;

    @Inject
    public SharedPreferences prefs;
    @Inject
    public Context context;

    @Inject
    public CryptoHelper encryptor;

    @Inject
    public ViewModelFactory viewModelFactory;

    public CloudV2NetworkTokenFragment(){};

    /**
     * Fragment view cases
     */

    private void onWaitFinishClicked(View view)
    {
        finishWaitLoraSessionActivation();
    }

    /**
     * The token is taken from the field as typed, and the waiting text depends on whether the
     * login step chose registration. Preferences are saved and the waiting panel is shown before
     * the send is requested.
     */
    private void onSendClicked(View view)
    {
        viewModel.networkToken = binding.inputNetworkToken.getEditText().getText().toString();
        if(viewModel.isRegisterCmtCloud)
        {
            binding.textWaitingMessage.setText(R.string.node_registered_waiting_for_lora_session_activation);
        }
        else
        {
            binding.textWaitingMessage.setText(R.string.waiting_for_lora_session_activation);
        }

        viewModel.saveSharedPreferencesCloudV2();
        startWaitLoraSessionActivation();
        viewModel.sendCloudV2config();
    }

    /**
     * Back goes to the networks list when registering and to the login step otherwise, matching
     * the register flag set on the login step.
     */
    private  void onPreviousClicked(View view)
    {
        if(viewModel.isRegisterCmtCloud)
        {
            listener.onButtonPreviousClicked(R.id.action_cloudV2NetworkTokenFragment_to_cloudV2NetworksListFragment);
        }
        else
        {
            listener.onButtonPreviousClicked(R.id.action_cloudV2NetworkTokenFragment_to_cloudV2LoginFragment);
        }
    }

    private  void onCancelClicked(View view)
    {
        listener.onButtonCancelClicked();
    }

    private void setButtons()
    {
        View.OnClickListener previousClick = this::onPreviousClicked;
        View.OnClickListener cancelClick = this::onCancelClicked;
        View.OnClickListener nextClick = this::onSendClicked;
        View.OnClickListener waitFinishClick = this::onWaitFinishClicked;

        FragmentNavigator navigator = new FragmentNavigator(activity,activity.getSupportFragmentManager());

        // The waiting panel has its own toolbar, whose button ends the wait; the other three
        // handlers replace whatever the previous step set on the activity's shared buttons.
        binding.waitToolbar.llcToolbarButton.setOnClickListener(waitFinishClick);
        ((SetupWizardActivity)activity).binding.nextButton.setOnClickListener(nextClick);
        ((SetupWizardActivity)activity).binding.toolbar.llcToolbarButton.setOnClickListener(previousClick);
        ((SetupWizardActivity)activity).binding.noFinishButton.setOnClickListener(cancelClick);

        ((SetupWizardActivity)activity).binding.noFinishButton.setText(context.getString(R.string.cancel));

        // Send starts enabled only when the token restored in setPreloadedValues is non-empty.
        viewModel.setEnableNextButton(!binding.inputNetworkToken.getEditText().getText().toString().isEmpty());
    }

    private void setPreloadedValues()
    {
        /**Cloud V2 Network Token*/
        String token = "";
        // A missing key or an empty stored value leaves the field empty; only a non-empty string
        // goes through decrypt. The watcher added in onCreateView is already attached, so it sees
        // this setText.
        if(prefs.contains("PREF_CLOUD_V2_NETWORK_TOKEN"))
        {
            token = prefs.getString("PREF_CLOUD_V2_NETWORK_TOKEN", "");
            if(!token.isEmpty()){
                token = encryptor.decrypt(token);
            }
        }
        binding.inputNetworkToken.getEditText().setText(token);
    }

    private void setTitle()
    {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.cmt_network_token));
    }

    private void setupView()
    {
        setPreloadedValues();
        setTitle();
        setButtons();
    }

    /**
     * The running timer is finished first so that a retry restarts it at 30000L. The activity's
     * toolbar and bottom buttons are hidden, leaving the panel's own button as the only way out.
     */
    private void startWaitLoraSessionActivation()
    {
        binding.progressTimer.finish();
        ((SetupWizardActivity)activity).isToolbarVisible(false);
        ((SetupWizardActivity)activity).isButtonNavigationVisible(false);
        binding.layoutWaiting.setVisibility(View.VISIBLE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.progressWaiting.setVisibility(View.VISIBLE);
        binding.progressTimer.start(30000L);
    }

    /**
     * Cancels the pending request in the view model, then shows the form and the activity's bars
     * again and stops the timer.
     */
    public void finishWaitLoraSessionActivation()
    {
        viewModel.cancelPetition();
        ((SetupWizardActivity)activity).isToolbarVisible(true);
        ((SetupWizardActivity)activity).isButtonNavigationVisible(true);
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.progressWaiting.setVisibility(View.GONE);
        binding.layoutWaiting.setVisibility(View.GONE);
        binding.progressTimer.finish();
    }

    /**
     * Shows the waiting panel again and asks the view model to wait for activation, without saving
     * or sending the configuration again.
     */
    public void retryLoraSessionActivation()
    {
        startWaitLoraSessionActivation();
        viewModel.waitLoraSessionActivation();
    }

    /**
     * Observers cases
     */

    public void observeSetupWizardEvents(SetupWizardEvent setupWizardEvent)
    {
        // Any of these five ordinals ends the wait, and every other event is ignored here. The
        // check relies on the declaration order of SetupWizardEvent, so reordering that enum
        // changes which events match.
        int ordinal = setupWizardEvent.ordinal();
        if (ordinal == 4 || ordinal == 11 || ordinal == 16 || ordinal == 23 || ordinal == 25)
        {
            finishWaitLoraSessionActivation();
        }
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        listener = (SetupWizardListener) context;
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CloudV2NetworkTokenBinding.inflate(inflater, container, false);
        binding.inputNetworkToken.getEditText().addTextChangedListener(new CloudV2NetworkTokenTextWatcher(this));
        viewModel.isNetworkTokenShown = true;
        setupView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // Registered in onViewCreated with the view lifecycle owner, so events stop reaching this
        // step once its view, and the binding the handler uses, is gone.
        viewModel.setupWizardEvent.observe(getViewLifecycleOwner(), setupWizardEvent -> observeSetupWizardEvents(setupWizardEvent));
    }
}
