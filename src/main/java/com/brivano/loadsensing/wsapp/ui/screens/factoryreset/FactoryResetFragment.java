/*
 * The opening step of the factory reset flow. In onCreate it builds a navigator on the host
 * activity's fragment manager and injects the factory. onCreateView inflates the layout, titles
 * the toolbar and wires two taps. The toolbar back button ends the node command flow. The reset
 * button replaces this fragment with FactoryResetPerformingFragment in the fcv_factory_reset
 * container.
 */
package com.brivano.loadsensing.wsapp.ui.screens.factoryreset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import javax.inject.Inject;

import app.ui.base.BaseFragment;

import app.databinding.FactoryResetBinding;

import app.di.AppComponent2;

import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

/**
 * Fragment in charge of letting the user to apply factory reset to a node.
 */
public class FactoryResetFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;

    public FragmentNavigator navigator;

    public FactoryResetBinding binding;

    public FragmentActivity activity;

    public static FactoryResetFragment getInstance() {
        return new FactoryResetFragment();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so getActivity returns the host here.
        this.activity = getActivity();

        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());

        ((AppComponent2) ((App) activity.getApplication())
                .getAppComponent())
                .inject(this);

        // Keyed on the activity, so this resolves to the same FactoryResetViewModel instance held
        // by FactoryResetActivity.
        FactoryResetViewModel viewModel =
                new ViewModelProvider(activity, viewModelFactory).get(FactoryResetViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FactoryResetBinding.inflate(inflater, container, false);

        initToolbar();

        binding.btnFactoryReset.setOnClickListener(view -> navigateToPerforming(view));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here. It must not be used
        // until onCreateView inflates a new one.
        binding = null;

        super.onDestroyView();
    }

    /**
     * Initializes the layout toolbar.
     */
    private void initToolbar() {
        binding.tbFactoryReset.tvToolbarBackButtonTitle.setText(R.string.factory_reset);

        binding.tbFactoryReset.llcToolbarButton.setOnClickListener(view -> navigateBack(view));
    }

    /**
     * Finishes the node command flow for result.
     */
    private void navigateBack(View view) {
        navigator.finishNodeCommandForResult();
    }

    /**
     * Navigates to the performing fragment.
     */
    private void navigateToPerforming(View view) {
        // replace removes this fragment's view from the container, so its onDestroyView runs.
        navigator.replaceFragment(new FactoryResetPerformingFragment(), R.id.fcv_factory_reset);
    }

}
