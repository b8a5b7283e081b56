/*
 * Starts the set-time command as soon as it is created and shows a progress bar while it runs. The
 * outcome comes through the activity-scoped SetTimeViewModel's timeLiveData. True finishes the bar
 * and returns RESULT_OK, and false returns RESULT_CANCELED. Navigation uses the parent fragment
 * manager. The command starts in onCreate, before the view exists, and the progress bar is started
 * in onCreateView.
 */
package com.brivano.loadsensing.wsapp.ui.screens.settime;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import javax.inject.Inject;

import app.databinding.FragmentSetTimePerformingBinding;
import app.di.AppComponent2;
import app.ui.base.BaseFragment;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import settime.SetTimeViewModel;

public class SetTimePerformingFragment extends BaseFragment {

     @Inject public ViewModelFactory viewModelFactory;
     public FragmentSetTimePerformingBinding binding;
     public SetTimeViewModel viewModel;
     public FragmentNavigator navigator;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         ((AppComponent2) ((App) getActivity().getApplication()).getAppComponent()).inject(this);
         // Taken from the activity scope, so this is the same SetTimeViewModel the hosting
         // activity holds.
         viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(SetTimeViewModel.class);
        navigator = new FragmentNavigator(getActivity(), getParentFragmentManager());

         //Launch node command job
         viewModel.performSetTime();

         // Observe
         viewModel.timeLiveData.observe(getActivity(), this::observeSetTimeLiveData);

    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentSetTimePerformingBinding.inflate(inflater, container, false);

        binding.progressBar.start(10000L);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is used after super.onDestroy to stop the progress bar when the fragment
        // goes away.
        binding.progressBar.cancel();
    }

    // Trigger observers for behaviour outside fragment (activity)
    private void observeSetTimeLiveData(Boolean success){

        // Only success completes the progress bar. Failure returns RESULT_CANCELED without
        // touching it.
        if (success) {
            binding.progressBar.finish();
            navigator.finishSetTimeForResult(Activity.RESULT_OK);

        } else {
            navigator.finishSetTimeForResult(Activity.RESULT_CANCELED);
        }

    }


}
