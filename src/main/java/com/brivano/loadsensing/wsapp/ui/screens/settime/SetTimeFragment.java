/*
 * Shows the set-time entry screen with a back toolbar and a set-time button. Back leaves through
 * finishNodeCommandForResult. The button replaces this fragment with SetTimePerformingFragment in
 * fcv_set_time, which starts the command. The navigator uses the activity's fragment manager, so
 * it is built in onCreate once getActivity is available.
 */
package com.brivano.loadsensing.wsapp.ui.screens.settime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.SetTimeBinding;
import app.di.AppComponent2;
import app.ui.base.BaseFragment;
import app.ui.helpers.FragmentNavigator;

public class SetTimeFragment extends BaseFragment {

    public SetTimeBinding binding;
    public FragmentNavigator navigator;
    public FragmentActivity activity;

    public static SetTimeFragment getInstance() {
        return new SetTimeFragment();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        navigator = new FragmentNavigator(activity, activity.getSupportFragmentManager());

        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SetTimeBinding.inflate(inflater, container, false);

        initToolbar();

        binding.setTimeButton.setOnClickListener(this::onSetTimeClick);

        return binding.getRoot();
    }

    /**
     * The binding is released with the view, because the fragment can outlive its view while it
     * sits in the back stack.
     */
    @Override
    public final void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void initToolbar() {

        binding.toolbar.tvToolbarBackButtonTitle.setText(R.string.set_time);
        binding.toolbar.llcToolbarButton.setOnClickListener(this::onToolbarBackClick);

    }

    // Click listeners
    private void onToolbarBackClick(View v) {

        navigator.finishNodeCommandForResult();
    }

    /**
     * Each tap adds a new performing fragment, and that fragment launches the command as soon as
     * it is created.
     */
    private void onSetTimeClick(View v) {

        navigator.replaceFragment(new SetTimePerformingFragment(), R.id.fcv_set_time);

    }

}
