/*
 * Shows the main firmware screen using the FirmwareUpdateViewModel from the hosting activity, so
 * the data it shows comes from the same instance the activity and the update screen use.
 * onCreateView wires both clicks and observes availability and the two versions. It then calls
 * checkUpdate, so the check runs again each time this screen is rebuilt, for example when coming
 * back from release notes or a finished update. Both clicks replace this fragment in the
 * activity's container, and the activity handles back from there.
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
import com.brivano.loadsensing.wsapp.ui.fragments.ReleaseNotesFragment;

import javax.inject.Inject;

import app.databinding.FragmentFirmwareUpdateMainBinding;
import app.di.AppComponent2;
import app.ui.base.BaseFragment;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

/**
 * First firmware update screen: whether a newer firmware exists, the node's and the latest
 * version, the release notes entry and the update button (enabled when an update exists).
 */
public class FirmwareUpdateMainFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public FirmwareUpdateViewModel viewModel;
    public FragmentNavigator navigator;
    public FirmwareUpdateActivity activity;
    public FragmentFirmwareUpdateMainBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires FirmwareUpdateActivity as host; any other activity throws
        // ClassCastException here.
        activity = (FirmwareUpdateActivity) getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(FirmwareUpdateViewModel.class);
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentFirmwareUpdateMainBinding.inflate(inflater, container, false);
        // The title is set again on every view, because the other screens change it and this
        // fragment is recreated rather than popped when coming back.
        activity.updateTitle(getString(R.string.firmware_update));
        binding.releaseNotesMenu.titleText.setText(R.string.release_notes);
        binding.releaseNotesMenu.getRoot().setOnClickListener(this::onReleaseNotesClick);
        binding.updateButton.setOnClickListener(this::onUpdateClick);

        // All observers use the view lifecycle, because they write to binding, which is null after
        // onDestroyView.
        viewModel.updateAvailableLiveData.observe(getViewLifecycleOwner(), this::observeUpdateAvailable);
        viewModel.currentVersionLiveData.observe(getViewLifecycleOwner(),
                version -> binding.currentVersionText.setText(getString(R.string.current_firmware_version, version)));
        viewModel.latestVersionLiveData.observe(getViewLifecycleOwner(),
                version -> binding.latestVersionText.setText(getString(R.string.latest_firmware_version, version)));
        // Called after the observers are registered, on every view creation.
        viewModel.checkUpdate();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void observeUpdateAvailable(Boolean available) {
        // A null value counts as false, so the screen shows up to date with the button disabled
        // until the view model reports true.
        boolean updateAvailable = Boolean.TRUE.equals(available);
        binding.statusText.setText(updateAvailable ? R.string.firmware_update_available : R.string.firmware_up_to_date);
        binding.updateButton.setEnabled(updateAvailable);
    }

    private void onReleaseNotesClick(View view) {
        // A forward replace; the activity's onBackPressed brings the main screen back.
        navigator.replaceFragment(new ReleaseNotesFragment(), R.id.fcv_firmware_update);
    }

    private void onUpdateClick(View view) {
        navigator.replaceFragment(new UpdateFirmwareFragment(), R.id.fcv_firmware_update);
    }
}
