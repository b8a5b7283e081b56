/*
 * Lets the user pick a pointing time from a radio list and start laser pointing mode. The
 * activity-scoped JalnoTiaViewModel holds the chosen laserTime; onRadioButtonClicked updates it,
 * and LaserPointPerformingFragment reads it later. The set-pointing button calls setPointingMode,
 * and the one-shot result either replaces this fragment with LaserPointPerformingFragment or shows
 * an error dialog and enables the button again.
 */
package com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.laser.LaserBaseNode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

import app.databinding.FragmentLaserPointingBinding;

import app.di.AppComponent2;

import dialogs.ConfirmationDialog;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.input.SingleEvent;

import app.jalnotia.JalnoTiaViewModel;

import sensorlist.DataFormatter;
import sensorlist.RadioListAdapter;

public class JalnoTiaFragment extends BaseFragment implements DataFormatter<LaserBaseNode.PointingModeTimes> {

    public static final int DEFAULT_POSITION = 0;

    public JalnoTiaViewModel viewModel;
    public FragmentActivity activity;
    public FragmentNavigator fragmentNavigator;
    public Context context;
    public FragmentLaserPointingBinding binding;

    //ViewModelFactory
    @Inject
    public ViewModelFactory viewModelFactory;


    public static JalnoTiaFragment getInstance() {
        return new JalnoTiaFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        ((AppComponent2) ((App) getActivity().getApplication()).getAppComponent()).inject(this);
        // Uses the activity as the scope, so the same view model instance, and the laserTime kept
        // in it, carries over when this fragment and LaserPointPerformingFragment replace each
        // other.
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(JalnoTiaViewModel.class);
        // Enabled every time the fragment is created, including when it comes back after a
        // pointing run.
        viewModel.setEnableSetPointingBtnLiveData(true);
        fragmentNavigator = new FragmentNavigator(getActivity(), getActivity().getSupportFragmentManager());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentLaserPointingBinding.inflate(inflater, container, false);
        setupView();
        // Called on every view creation, so returning here from the pointing screen or its timer
        // also asks the view model to stop pointing mode.
        viewModel.stopJalnoTia();
        observeLiveData();

        return binding.getRoot();
    }

    private void observeLiveData() {
        viewModel.setPointingModeData.observe(getViewLifecycleOwner(), event -> {
            observeSetPointingMode(event);
        });
    }

    private void observeSetPointingMode(SingleEvent<Boolean> eventIsSetPointingMode) {
        // A null content is ignored, so only a delivered true or false leads to navigation or the
        // error dialog.
        Boolean isSetPointingMode = eventIsSetPointingMode.getContentIfNotHandled();
        if (isSetPointingMode != null) {
            if (isSetPointingMode) {
                // Replaces this fragment inside the activity's fcv_laser_pointing container, where
                // the pointing screen runs.
                fragmentNavigator.replaceFragment(LaserPointPerformingFragment.newInstance(), R.id.fcv_laser_pointing);
            } else {
                showDialogErrorJalnoTiaMode();
                // The button is enabled again only on failure; on success this screen is replaced
                // instead.
                viewModel.setEnableSetPointingBtnLiveData(true);
            }
        }
    }

    private void setupView() {
        setupToolbar();
        setupRecycler();
        binding.setJalnoTiaViewModel(viewModel);
        binding.setLifecycleOwner(this);

        binding.setPointingButton.setOnClickListener(view -> {
            viewModel.setPointingMode();
        });
    }

    private void setupToolbar() {
        binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.laser_pointing_mode);
        binding.toolbar.llcToolbarButton.setOnClickListener(view -> {
            // Closing finishes the whole host activity rather than popping a fragment.
            activity.finish();
        });
    }

    private void setupRecycler() {
        RadioListAdapter<LaserBaseNode.PointingModeTimes> adapter = new RadioListAdapter<>(
                context,
                viewModel.getLaserTimeList(),
                this,
                R.layout.item_radio_group_one_tv
        );
        binding.laserTimeRecycler.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.laserTimeRecycler.setLayoutManager(linearLayoutManager);
        // Preselects the row matching the current laserTime label; if no list entry matches,
        // indexOf yields -1.
        adapter.selectedPosition = getPosition(viewModel.laserTime.getLabel(), viewModel.getLaserTimeList());
    }

    public final int getPosition(String label, List<LaserBaseNode.PointingModeTimes> laserTimes) {
        // The label is mapped to a PointingModeTimes value, then looked up in a copy of the list
        // with indexOf, which compares entries with equals.
        return new ArrayList<>(laserTimes).indexOf(LaserBaseNode.PointingModeTimes.getPointingModeTimeByLabel(label));
    }

    @Override
    public final void onRadioButtonClicked(LaserBaseNode.PointingModeTimes value) {
        // Only stores the choice; nothing is sent until the set-pointing button calls
        // setPointingMode.
        viewModel.laserTime = value;
    }

    private void showDialogErrorJalnoTiaMode() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(activity);
        confirmationDialog.setTitleText(R.string.title_error_setting_pointing_mode_laser);
        confirmationDialog.setDescription(R.string.explanation_error_setting_pointing_mode_laser);
        confirmationDialog.showNegativeButton(false);
        // The OK button only dismisses the dialog; the button state was already restored by
        // observeSetPointingMode.
        confirmationDialog.setPositiveButton(R.string.ok, view -> {
            confirmationDialog.dismiss();

        });
        confirmationDialog.show();
    }

}
