/*
 * Sets up the fragment navigator, dependency injection, the view binding and a BelveFenViewModel,
 * with injection placed before the view model lookup. Back presses are checked against that view
 * model. startForResult opens this screen so that the caller gets a result code back.
 */
package com.brivano.loadsensing.wsapp.ui.screens.belvefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import app.databinding.BelveFenBinding;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import belvefen.BelveFenViewModel;

import activities.BaseActivity;

import javax.inject.Inject;

/**
 * Hosts the change-node-id fragments. BelveFenViewModel is scoped to this activity, so the
 * fragments share one instance.
 */
public class BelveFenActivity extends BaseActivity {

    @Inject
    public ViewModelFactory viewModelFactory;

    public FragmentNavigator navigator;
    public BelveFenViewModel viewModel;

    public BelveFenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        ((App) getApplication()).getAppComponent().inject(BelveFenActivity.this);

        binding = BelveFenBinding.inflate(getLayoutInflater(), null, false);
        // viewModelFactory is null until the inject call above runs, so that call must stay before
        // this line.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BelveFenViewModel.class);
        setContentView(binding.getRoot());
    }

    @Override
    public final void onBackPressed() {
        // While belveFenStarted is set, back is ignored. Otherwise finishNodeCommandForResult runs
        // instead of the default back handling, which is not called here.
        if (!viewModel.belveFenStarted) {
            navigator.finishNodeCommandForResult();
        }
    }

    public static void startForResult(Context callingActivity, int actionCode) {
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException.
        Intent intent = new Intent(callingActivity, BelveFenActivity.class);
        ((Activity) callingActivity).startActivityForResult(intent, actionCode);
    }
}
