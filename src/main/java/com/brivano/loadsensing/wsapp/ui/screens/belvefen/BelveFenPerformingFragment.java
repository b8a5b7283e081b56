/*
 * Waits for the outcome of the request made in BelveFenFragment. It starts the progress bar,
 * observes belveFenLiveData on the activity-scoped view model, and turns the Boolean into an
 * activity result through the navigator.
 */
package com.brivano.loadsensing.wsapp.ui.screens.belvefen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import app.databinding.BelveFenPerformingBinding;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import belvefen.BelveFenViewModel;

import app.ui.base.BaseFragment;

import javax.inject.Inject;

public class BelveFenPerformingFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;

    public FragmentActivity hostActivity;
    public FragmentNavigator navigator;
    public BelveFenViewModel viewModel;

    public BelveFenPerformingBinding binding;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        hostActivity = getActivity();
        // Uses the parent fragment manager, whereas BelveFenFragment uses the activity's
        // support manager.
        navigator = new FragmentNavigator(hostActivity, getParentFragmentManager());

        ((App) hostActivity.getApplication()).getAppComponent().inject(this);

        viewModel = new ViewModelProvider(hostActivity, viewModelFactory).get(BelveFenViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = BelveFenPerformingBinding.inflate(inflater, container, false);

        binding.progressBar.start(10000L);
        // The observer is bound to the view lifecycle, so it is removed with the view and a
        // rebuilt view registers a fresh one.
        viewModel.belveFenLiveData.observe(getViewLifecycleOwner(), this::observeBelveFenLiveData);

        return binding.getRoot();
    }


    private void observeBelveFenLiveData(Boolean success) {

        // true finishes the progress bar and reports RESULT_OK; false reports RESULT_CANCELED
        // without finishing the bar, which onDestroy later cancels.
        if (success) {
            binding.progressBar.finish();
            navigator.finishBelveFenForResult(Activity.RESULT_OK);

        } else {
            navigator.finishBelveFenForResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Stop progress bar timer when fragment is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is not cleared anywhere in this class, so it still refers to the last inflated
        // view when this runs.
        binding.progressBar.cancel();
    }

}
