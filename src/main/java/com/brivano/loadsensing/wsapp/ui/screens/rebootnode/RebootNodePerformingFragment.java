/*
 * Runs the reboot and reports its outcome. On creation it asks the shared, activity-scoped
 * RebootViewModel to reboot the node and observes rebootLiveData, while the view shows a progress
 * bar. A true value finishes the bar and ends the flow with RESULT_OK; a false value ends it with
 * RESULT_CANCELED, in both cases through the navigator.
 */
package com.brivano.loadsensing.wsapp.ui.screens.rebootnode;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.RebootNodePerformingBinding;

import app.ui.base.BaseFragment;

import javax.inject.Inject;

public class RebootNodePerformingFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public RebootNodePerformingBinding binding;
    public RebootViewModel viewModel;
    public FragmentNavigator navigator;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent2 appComponent = (AppComponent2) ((App) getActivity().getApplication()).getAppComponent();
        appComponent.inject(this);

        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(RebootViewModel.class);
        navigator = new FragmentNavigator(getActivity(), getParentFragmentManager());
        // The reboot starts as soon as the fragment is created, before the view exists. The
        // observer is registered afterwards, which still works because LiveData hands its current
        // value to an observer once it becomes active. That includes any value already held from
        // an earlier reboot in the same activity-scoped view model.
        viewModel.rebootNode();
        // The activity is the lifecycle owner here, so this observer stays attached until the
        // activity is destroyed, not just this fragment.
        viewModel.rebootLiveData.observe(getActivity(), rebooted -> observeRebootLiveData(rebooted));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = RebootNodePerformingBinding.inflate(inflater, container, false);
        binding.pbRebootNode.start(10000L);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the progress bar so it does not keep running once the fragment is gone.
        binding.pbRebootNode.cancel();
    }

    private void observeRebootLiveData(Boolean rebooted) {
        // Only a successful reboot completes the progress bar; a failed one leaves the bar as it
        // is and exits with a cancelled result.
        if (rebooted) {
            binding.pbRebootNode.finish();
            navigator.finishRebootNodeForResult(Activity.RESULT_OK);
        } else {
            navigator.finishRebootNodeForResult(Activity.RESULT_CANCELED);
        }
    }
}
