/*
 * Hosts the firmware update screens in fcv_firmware_update and owns the FirmwareUpdateViewModel
 * that they get from this activity. start passes the update flag as an extra, and onCreate gives
 * it to the view model before any fragment is added. Fragments call updateTitle to set the toolbar
 * text. onBackPressed uses the view model's updating flag and the fragment currently in the
 * container to decide whether to do nothing, go back to the main fragment or finish.
 */
package com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.firmwareupdate.FirmwareUpdateViewModel;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.ActivityFirmwareUpdateBinding;
import app.di.AppComponent2;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

/**
 * Node firmware update. It opens on FirmwareUpdateMainFragment (versions, release notes, update
 * button) in fcv_firmware_update; the toolbar back goes back a screen, or ends the activity from
 * the first one. Back is ignored while the node is being flashed.
 */
public class FirmwareUpdateActivity extends BaseActivity {

    /**
     * Extra key for the update flag; onCreate reads it with a default of false, so a start without
     * it counts as no update available.
     */
    public static final String KEY_FIRMWARE_UPDATE_AVAILABLE = "KEY_FIRMWARE_UPDATE_AVAILABLE";

    @Inject
    public ViewModelFactory viewModelFactory;
    public FirmwareUpdateViewModel viewModel;
    public FragmentNavigator navigator;
    public ActivityFirmwareUpdateBinding binding;

    public static void start(Context context, boolean updateAvailable) {
        Intent intent = new Intent(context, FirmwareUpdateActivity.class);
        intent.putExtra(KEY_FIRMWARE_UPDATE_AVAILABLE, updateAvailable);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
        binding = ActivityFirmwareUpdateBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FirmwareUpdateViewModel.class);
        // Set before the first fragment is added, so the main screen's observers see the flag from
        // the start.
        viewModel.setUpdateAvailable(getIntent().getBooleanExtra(KEY_FIRMWARE_UPDATE_AVAILABLE, false));

        // The toolbar button goes through onBackPressed, so it follows the same rules as the
        // system back key, including being ignored while flashing.
        binding.toolbar.llcToolbarButton.setOnClickListener(view -> onBackPressed());
        updateTitle(getString(R.string.firmware_update));
        // Only on a first creation; after a recreation the fragment manager restores whichever
        // screen was showing, such as an update in progress, instead of it being replaced by the
        // main screen.
        if (savedInstanceState == null) {
            navigator.replaceFragmentWithoutAnimationBackStack(new FirmwareUpdateMainFragment(), R.id.fcv_firmware_update);
        }
    }

    public final void updateTitle(String title) {
        binding.toolbar.tvToolbarBackButtonTitle.setText(title);
    }

    @Override
    public final void onBackPressed() {
        if (viewModel.updating) {
            return;
        }
        // Any other screen (release notes or the update) is left by replacing it with a new main
        // fragment using the reverse animation. The back stack is not popped, and the title is
        // reset because the screen being left had set its own.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fcv_firmware_update) instanceof FirmwareUpdateMainFragment)) {
            updateTitle(getString(R.string.firmware_update));
            navigator.replaceFragmentReverseAnimation(new FirmwareUpdateMainFragment(), R.id.fcv_firmware_update);
        } else {
            finish();
        }
    }
}
