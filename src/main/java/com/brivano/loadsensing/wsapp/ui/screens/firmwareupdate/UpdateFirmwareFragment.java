/*
 * Flashes the node through the activity's FirmwareUpdateViewModel and shows its progress and
 * outcome. The outcome arrives once as a SingleEvent and is kept in updateResult, which is also
 * saved in the instance state. This lets the result dialog appear again after a recreation until
 * OK is pressed. backToMain clears that state and replaces this screen with the main one.
 */
package com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;

import javax.inject.Inject;

import app.databinding.FragmentUpdateFirmwareBinding;
import app.di.AppComponent2;
import app.input.SingleEvent;
import app.ui.base.BaseFragment;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import dialogs.ConfirmationDialog;

/**
 * Flashes the node with the latest firmware as soon as it opens and shows the progress; at the
 * end a dialog tells the result and its button goes back to the first screen.
 */
public class UpdateFirmwareFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public FirmwareUpdateViewModel viewModel;
    public FragmentNavigator navigator;
    public FirmwareUpdateActivity activity;
    public FragmentUpdateFirmwareBinding binding;
    /**
     * Recreated with each view and dismissed in onDestroyView, so a dialog never stays attached to
     * a view that is gone.
     */
    public ConfirmationDialog dialog;
    private static final String KEY_UPDATE_RESULT = "update_result";
    /**
     * Boxed so that null means no outcome yet, while true and false are the flash result still
     * waiting for OK.
     */
    private Boolean updateResult;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FirmwareUpdateActivity) getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(FirmwareUpdateViewModel.class);
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means a recreation; the flash was already started in the shared view
        // model, and starting it again would flash the node twice.
        if (savedInstanceState == null) {
            viewModel.updateFirmware();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentUpdateFirmwareBinding.inflate(inflater, container, false);
        activity.updateTitle(getString(R.string.update_firmware));
        dialog = new ConfirmationDialog(activity);
        viewModel.progressLiveData.observe(getViewLifecycleOwner(), this::observeProgress);
        viewModel.updateResultLiveData.observe(getViewLifecycleOwner(), this::observeUpdateResult);
        // A Bundle cannot hold a null Boolean, so the key is present only when onSaveInstanceState
        // found a result, which keeps restore and save symmetric.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_UPDATE_RESULT)) {
            updateResult = savedInstanceState.getBoolean(KEY_UPDATE_RESULT);
        }
        // The field also survives a view rebuilt within the same fragment instance, so the dialog
        // comes back in that case as well.
        if (updateResult != null) {
            showUpdateResult(updateResult);
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (updateResult != null) {
            outState.putBoolean(KEY_UPDATE_RESULT, updateResult);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes so the dialog's window does not outlive the screen; the
        // result itself stays in updateResult.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        binding = null;
        super.onDestroyView();
    }

    private void observeProgress(Integer progress) {
        // Null is ignored; a value of 42 moves the bar to 42 and fills firmware_update_progress
        // with 42.
        if (progress != null) {
            binding.progressBar.setProgress(progress);
            binding.progressText.setText(getString(R.string.firmware_update_progress, progress));
        }
    }

    private void observeUpdateResult(SingleEvent<Boolean> event) {
        // When this returns null, nothing is shown; after a recreation the dialog comes from
        // updateResult instead.
        Boolean updated = event.getContentIfNotHandled();
        if (updated == null) {
            return;
        }
        showUpdateResult(updated);
    }

    private void showUpdateResult(boolean updated) {
        // Stored first so that onSaveInstanceState keeps it from now on, until OK clears it.
        updateResult = updated;
        if (updated) {
            dialog.setTitleText(R.string.firmware_update);
            dialog.setDescription(R.string.firmware_updated);
        } else {
            dialog.setTitleText(R.string.error_flashing_title);
            dialog.setDescription(R.string.error_flashing_description);
        }
        // Neither back nor a touch outside closes the dialog, so OK is the only way out, and OK is
        // what clears the saved result.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showNegativeButton(false);
        dialog.setPositiveButton(R.string.ok, this::backToMain);
        dialog.show();
    }

    private void backToMain(View view) {
        // Cleared before leaving so a later save or view rebuild does not show the dialog again.
        updateResult = null;
        dialog.dismiss();
        navigator.replaceFragmentReverseAnimation(new FirmwareUpdateMainFragment(), R.id.fcv_firmware_update);
    }
}
