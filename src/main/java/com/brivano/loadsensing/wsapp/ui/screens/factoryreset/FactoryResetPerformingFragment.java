/*
 * Starts the factory reset as soon as it is created, shows a progress indicator, and waits for the
 * view model's result. On true it finishes the indicator and ends the flow with RESULT_OK. On
 * false it ends the flow with RESULT_CANCELED. Its view model is the activity-scoped instance
 * shared with the other factory reset screens.
 */
package com.brivano.loadsensing.wsapp.ui.screens.factoryreset;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

import app.databinding.FactoryResetPerformingFragmentBinding;

import app.di.AppComponent2;

import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

/**
 * Fragment that performs the factory reset and shows its progress.
 */

public class FactoryResetPerformingFragment extends BaseFragment {

    @Inject public ViewModelFactory viewModelFactory;

    public FactoryResetPerformingFragmentBinding binding;

    public FactoryResetViewModel viewModel;

    public FragmentNavigator navigator;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppComponent2) ((App) getActivity().getApplication())
                .getAppComponent())
                .inject(this);

        viewModel = new ViewModelProvider(getActivity(), viewModelFactory)
                .get(FactoryResetViewModel.class);
        // Uses the fragment manager that hosts this fragment, rather than the activity's manager.
        navigator = new FragmentNavigator(getActivity(), getParentFragmentManager());

        // The reset starts before the observer is attached. LiveData keeps its latest value and
        // delivers it once the observer is active, so an early result still arrives.
        viewModel.performFactoryReset();
        // The observer is bound to the activity's lifecycle, not this fragment's. It stays
        // registered for as long as the activity lives.
        viewModel.factoryResetResult.observe(getActivity(), aBoolean -> observeFactoryResetLiveData(aBoolean));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FactoryResetPerformingFragmentBinding.inflate(inflater, container, false);

        // The indicator starts, with 10000L, each time the view is created.
        binding.progressIndicator.start(10000L);

        return binding.getRoot();
    }

    /**
     * Method resulting on closing Factory Reset flow after performing a factory reset.
     * @param factoryResetStatus Mean a successful factory reset.
     */
    private void observeFactoryResetLiveData(Boolean factoryResetStatus) {
        // The Boolean is unboxed here. Only the success path calls finish on the indicator before
        // navigating.
        if (factoryResetStatus) {
            binding.progressIndicator.finish();
            navigator.finishFactoryResetForResult(Activity.RESULT_OK);
        } else {
            navigator.finishFactoryResetForResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the indicator when the fragment is destroyed; this relies on binding still
        // referring to the inflated view.
        binding.progressIndicator.cancel();
    }
}
