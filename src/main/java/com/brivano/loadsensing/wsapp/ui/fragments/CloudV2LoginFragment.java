/*
 * Runs the wizard step that collects the cloud login, the agreement checkbox and the choice of
 * whether to register with the cloud, then picks the next step. onAttach injects dependencies and
 * fetches the activity-scoped ConfigState. onCreateView inflates the layout, fills it from saved
 * preferences (decrypting the stored strings), observes progress cancellation and wires the
 * listeners. The Next button's enabled state is kept in the shared view model and is recomputed
 * whenever the agreement or either field changes. On Next, the field values are copied into the
 * view model, and then either a cloud login starts behind a progress panel or the wizard moves to
 * the network token step.
 */
package com.brivano.loadsensing.wsapp.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomSetupWizardFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;

import javax.inject.Inject;

import app.input.CryptoHelper;
import databinding.CloudLoginBinding;
import app.di.AppComponent2;
import helpers.FieldTextWatcher;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;
import app.ui.listeners2.ProgressbarController;
import wizard.SetupWizardListener;
import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

public class CloudV2LoginFragment extends CustomSetupWizardFragment implements ProgressbarController
{

    public FragmentActivity activity;
    /**
     * Set in onCreateView and nulled in onDestroyView, so every method that reaches views through
     * it must run only while the view exists.
     */
    public CloudLoginBinding binding;
    /**
     * Receives the credentials, the agreement flag and the register choice; the network token and
     * network list steps read isRegisterCmtCloud from the same instance.
     */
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

    public CloudV2LoginFragment(){};

    /**
     * Needs binding and viewModel to be set already; it restores the saved fields and derives the
     * initial states of the checkboxes and the Next button from them.
     */
    public void setPreloadValues()
    {
        //Get previous saved Cloud login of user
        String prevEmail = "";
        // Stored values are encrypted; only a non-empty stored string goes through decrypt, so a
        // missing or empty entry leaves the email field as the layout defines it.
        if(prefs.contains("PREF_CLOUD_V2_LOGIN_EMAIL"))
        {
            prevEmail = prefs.getString("PREF_CLOUD_V2_LOGIN_EMAIL", "");
            if(!prevEmail.isEmpty())
            {
                prevEmail = encryptor.decrypt(prevEmail);
            }
        }
        if(!prevEmail.equals(""))
        {
            binding.inputEmail.getEditText().setText(prevEmail);
        }

        //Get previous saved cloud password of user
        String prevPass =  prefs.getString("PREF_CLOUD_V2_LOGIN_PWD", "");
        // The password is read without a contains check; getString's empty default covers a
        // missing key, and decrypt is skipped in that case.
        if (!prevPass.isEmpty())
        {
            binding.inputPassword.getEditText().setText(encryptor.decrypt(prevPass));
        }

        // At this point isEnableButton means "both credentials are filled". For example, a saved
        // email with no saved password gives false, so the edit-credentials box is checked and
        // both fields stay editable.
        boolean isEnableButton = true;
        if (binding.inputEmail.getEditText().getText().toString().isEmpty()
                ||
                binding.inputPassword.getEditText().getText().toString().isEmpty())
        {
            isEnableButton = false;
        }

        //Get previous saved connect eula of user
        if(prefs.contains("PREF_CLOUD_V2_IS_EULA_ACCEPTED"))
        {
            // The saved agreement state is copied into the view model only when the key exists;
            // otherwise the checkbox keeps its layout default and isEulaAccepted is left
            // unchanged.
            binding.checkboxEula.setChecked(prefs.getBoolean("PREF_CLOUD_V2_IS_EULA_ACCEPTED", false));
            viewModel.isEulaAccepted = binding.checkboxEula.isChecked();
        }

        //Credential fields are editable only when the saved credentials are incomplete
        binding.checkboxEditCredentials.setChecked(!isEnableButton);
        binding.inputEmail.setEnabled(!isEnableButton);
        binding.inputPassword.setEnabled(!isEnableButton);

        // Narrows isEnableButton to the full Next rule: complete credentials plus an accepted
        // agreement, the same test refreshNextButton applies later.
        if(!isEnableButton || !binding.checkboxEula.isChecked())
        {
            isEnableButton = false;
        }

        //Set enable Next button
        viewModel.setEnableNextButton(isEnableButton);

        // Without connectivity the register option is forced off and locked, so onNextClicked
        // takes the path that goes straight to the token step.
        if(!UiUtils.isInternetOn(context))
        {
            binding.checkboxRegisterCmtCloud.setChecked(false);
            binding.checkboxRegisterCmtCloud.setEnabled(false);

            // setButtons has not attached the checkbox listener yet, so setChecked(false) does not
            // reach onRegisterCmtChanged, and the view model flag must be set here by hand.
            viewModel.isRegisterCmtCloud= false;
        }
    }

    private void setTitle()
    {
        ((SetupWizardActivity) activity).binding.toolbar.tvToolbarBackButtonTitle.setText(context.getString(R.string.cmt_credentials_v2));
    }

    /**
     * Runs after setPreloadValues, so the setText and setChecked calls made while restoring values
     * fire none of these handlers.
     */
    private void setButtons()
    {
        // One watcher serves both fields, and both of its callbacks just recompute the Next state.
        FieldTextWatcher credentialsWatcher = new FieldTextWatcher(
                binding.inputEmail,
                binding.inputPassword,
                ()->
                {
                    refreshNextButton();
                },
                ()->
                {
                    refreshNextButton();
                });

        binding.inputEmail.getEditText().addTextChangedListener(credentialsWatcher);

        binding.inputPassword.getEditText().addTextChangedListener(credentialsWatcher);

        // Checking the box makes both credential fields editable; unchecking it locks them.
        binding.checkboxEditCredentials.setOnCheckedChangeListener((compoundButton, b) ->
                {
                    setCredentialFieldsEnabled(compoundButton,b);
                }
        );

        // LinkMovementMethod makes links inside the checkbox text tappable.
        binding.checkboxEula.setMovementMethod(LinkMovementMethod.getInstance());

        binding.checkboxEula.setOnCheckedChangeListener((compoundButton, b) ->
        {
            onEulaChanged(compoundButton,b);
        });

        ((SetupWizardActivity) activity).binding.toolbar.llcToolbarButton.setOnClickListener(view ->
        {
            onPreviousClicked(view);
        });

        ((SetupWizardActivity) activity).binding.noFinishButton.setOnClickListener(view ->
        {
            onCancelClicked(view);
        });

        ((SetupWizardActivity) activity).binding.nextButton.setOnClickListener(view ->
        {
            onNextClicked(view);
        });

        binding.checkboxRegisterCmtCloud.setOnCheckedChangeListener((compoundButton, b) ->
                {
                    onRegisterCmtChanged(compoundButton,b);
                }
        );
    }

    private void refreshNextButton()
    {
        // Next needs all three conditions: agreement checked, email non-empty and password
        // non-empty. For example, clearing the password disables Next even while the agreement is
        // checked.
        boolean isEnableNextButton = binding.checkboxEula.isChecked() && !binding.inputEmail.getEditText().getText().toString().isEmpty() && !binding.inputPassword.getEditText().getText().toString().isEmpty();
        viewModel.setEnableNextButton(isEnableNextButton);
    }

    private void setCredentialFieldsEnabled(CompoundButton button,boolean check)
    {
        binding.inputEmail.setEnabled(check);
        binding.inputPassword.setEnabled(check);
    }

    /**
     * Uses the new check value instead of re-reading the checkbox, and also records acceptance in
     * the view model, which refreshNextButton does not do.
     */
    private void onEulaChanged(CompoundButton button,boolean check)
    {
        boolean isEnableNextButton = check && !binding.inputEmail.getEditText().getText().toString().isEmpty() && !binding.inputPassword.getEditText().getText().toString().isEmpty();
        viewModel.setEnableNextButton(isEnableNextButton);
        viewModel.isEulaAccepted = binding.checkboxEula.isChecked();
    }

    private void onPreviousClicked(View view)
    {
        listener.onButtonPreviousClicked(R.id.action_cloudV2LoginFragment_to_advancedRadioOptionsFragment);
    }

    private void onCancelClicked(View view)
    {
        listener.onButtonCancelClicked();
    }

    /**
     * setRadioConfig runs first, then the field values are copied into the view model, and only
     * then is the route chosen from the register checkbox.
     */
    private void onNextClicked(View view)
    {
        viewModel.setRadioConfig();
        getCloudCredentialsFromFragment();
        // When registering, this method shows both the local and the activity progress bars,
        // starts the login in the view model and does not navigate itself; otherwise it moves
        // straight to the token step.
        if (getIsRegisterCmtCloud())
        {
            showProgressbar();
            ((SetupWizardActivity)activity).onShowFragmentProgressBar();
            viewModel.onNextClickedCloudV2Login();
        }
        else
        {
            listener.onButtonNextClicked(R.id.action_cloudV2LoginFragment_to_cloudV2NetworkTokenFragment);
        }
    }

    private void onRegisterCmtChanged(CompoundButton button,boolean check)
    {
        viewModel.isRegisterCmtCloud = check;
    }

    //Getters&Setters
    public void getCloudCredentialsFromFragment()
    {
        // Copies the field texts and the register checkbox state into the view model;
        // onNextClicked calls it before choosing a route.
        String email = "", pass = "";
        if(binding.inputEmail.getEditText().getText().toString() != null)
        {
            email = binding.inputEmail.getEditText().getText().toString();
        }
        if(binding.inputPassword.getEditText().getText().toString() != null)
        {
            pass = binding.inputPassword.getEditText().getText().toString();
        }

        viewModel.cloudEmail=email;
        viewModel.cloudPassword=pass;

        boolean isCloud = false;
        if(binding.checkboxRegisterCmtCloud.isChecked())
        {
            isCloud = true;
        }
        this.viewModel.isRegisterCmtCloud = isCloud;
    }

    /**
     * Reads the checkbox itself rather than viewModel.isRegisterCmtCloud;
     * getCloudCredentialsFromFragment has just synced the two.
     */
    public boolean getIsRegisterCmtCloud()
    {
        return binding.checkboxRegisterCmtCloud.isChecked();
    }

    /**
     * Only a true value brings the form back; false is ignored.
     */
    private void observeIsProgressBarCancelled(boolean cancelled)
    {
        if(cancelled)
        {
            hideProgressbar();
        }
    }

    private void setupView()
    {
        setTitle();
        setButtons();
    }

    /**
     * Injection must happen before viewModelFactory is used. The view model is scoped to the
     * activity so all wizard steps share it. The cast throws ClassCastException if the host does
     * not implement SetupWizardListener.
     */
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        listener = (SetupWizardListener) context;
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(ConfigState.class);
        setToolbarTitle(context.getString(R.string.server_credentials));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = CloudLoginBinding.inflate(inflater, container, false);
        setPreloadValues();

        // Observed with the view lifecycle owner, so the callback, which touches binding, stops
        // once the view is destroyed.
        viewModel.isProgressBarCancelled.observe(getViewLifecycleOwner(), aBoolean -> observeIsProgressBarCancelled(aBoolean));

        setupView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // The timer is reached through the binding, so it must be cancelled before binding is
        // nulled.
        binding.progressTimer.cancel();
        binding= null;
        super.onDestroyView();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        ((SetupWizardActivity) activity).onHideFragmentProgressbar();
        // Each resume resets to the form, hiding any progress panel left over from an earlier
        // login attempt.
        hideProgressbar();
    }

    @Override
    public void showProgressbar()
    {
        binding.layoutCredentials.setVisibility(View.GONE);
        binding.layoutOptions.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // Swaps both form sections for the progress section and starts the timer with 5000L;
        // hideProgressbar reverses exactly these three visibility changes and finishes the timer.
        binding.progressTimer.start(5000L);
    }

    @Override
    public void hideProgressbar()
    {
        binding.layoutCredentials.setVisibility(View.VISIBLE);
        binding.layoutOptions.setVisibility(View.VISIBLE);
        binding.layoutProgress.setVisibility(View.GONE);
        binding.progressTimer.finish();
    }

    /**
     * Finishes the timer without touching any visibility, unlike hideProgressbar.
     */
    public void finish()
    {
        binding.progressTimer.finish();
    }

}
