/*
 * Runs the timed stage of laser pointing. Creating the view starts the view model's pointing timer
 * and a progress animation sized from laserTime. The screen then waits either for the timer's end
 * event or for a tap on the toolbar stop button.
 */
package com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

import app.databinding.FragmentLaserPointPerformingBinding;

import app.di.AppComponent2;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.input.SingleEvent;

import app.jalnotia.JalnoTiaViewModel;

/**
 * Shows the progress of an active pointing run. It returns to JalnoTiaFragment when the user
 * stops the run or the timer ends.
 */
public class LaserPointPerformingFragment extends BaseFragment {

    public FragmentActivity activity;
    public FragmentLaserPointPerformingBinding binding;
    @Inject
    public ViewModelFactory viewModelFactory;
    public JalnoTiaViewModel viewModel;
    public FragmentNavigator fragmentNavigator;

    public static LaserPointPerformingFragment newInstance() {
        return new LaserPointPerformingFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // Scoped to the activity, so it is the same instance JalnoTiaFragment uses. That is
        // how the selected laserTime reaches this screen.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(JalnoTiaViewModel.class);
        fragmentNavigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentLaserPointPerformingBinding.inflate(inflater, container, false);
        // Runs on every view creation, so a recreated view restarts both the timer and the
        // animation.
        startPointing();
        setupToolbar();
        observeLiveData();

        return binding.getRoot();
    }

    public final void startPointing() {
        viewModel.setPointingModeTimer();
        // The animation length is laserTime.getTime() multiplied by 1000, so a time of 30 gives
        // 30000.
        binding.pbFactoryReset.start(viewModel.laserTime.getTime() * 1000);
    }

    private void setupToolbar() {
        binding.tbJalnoTiaFrg.llcToolbarButton.setOnClickListener(view -> {
            On_Stop_Clicked();
        });
        binding.tbJalnoTiaFrg.tvToolbarCloseButtonTitle.setText(R.string.laser_pointing_mode);
    }

    private void observeLiveData() {
        viewModel.laserTimerData.observe(getViewLifecycleOwner(), event -> {
            observeLaserTimer(event);
        });
    }

    /**
     * Stops pointing mode before the timer, then goes back with the reverse animation. Because the
     * timer is stopped, no end event should follow the manual stop.
     */
    private void On_Stop_Clicked() {
        viewModel.stopJalnoTia();
        viewModel.stopPointingModeTimer();
        fragmentNavigator.replaceFragmentReverseAnimation(new JalnoTiaFragment(), R.id.fcv_laser_pointing);
    }

    private void observeLaserTimer(SingleEvent<Boolean> event) {
        Boolean isEventEnded = event.getContentIfNotHandled();
        // Only a true event navigates back; false, null or an already handled event leaves this
        // screen in place.
        if (isEventEnded != null && isEventEnded) {
            fragmentNavigator.replaceFragment(new JalnoTiaFragment(), R.id.fcv_laser_pointing);
        }
    }
}
