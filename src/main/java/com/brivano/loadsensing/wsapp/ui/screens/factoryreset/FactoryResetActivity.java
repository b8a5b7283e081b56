/*
 * Hosts the factory reset flow. It injects the factory, inflates the layout, creates a fragment
 * navigator and obtains a FactoryResetViewModel keyed on this activity. That is the same instance
 * the reset fragments request with their activity. A back press either finishes the activity or
 * ends the node command flow through the navigator, chosen by the view model's finishOnBackPressed
 * flag.
 */
package com.brivano.loadsensing.wsapp.ui.screens.factoryreset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import javax.inject.Inject;

import activities.BaseActivity;

import app.databinding.ActivityFactoryResetBinding;

import app.di.AppComponent2;

import com.brivano.loadsensing.wsapp.app.factoryreset.FactoryResetViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

public class FactoryResetActivity extends BaseActivity {

    @Inject public ViewModelFactory viewModelFactory;

    public ActivityFactoryResetBinding binding;

    public FactoryResetViewModel viewModel;

    public FragmentNavigator navigator;

    /**
     * The context must be an Activity for the cast to succeed; the result returns to its
     * onActivityResult under requestCode.
     */
    public static void startForResult(@NonNull Context context, int requestCode) {
        Intent intent = new Intent(context, FactoryResetActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppComponent2) ((App) getApplication())
                .getAppComponent())
                .inject(this);

        binding = ActivityFactoryResetBinding.inflate(getLayoutInflater(), null, false);
        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        // viewModelFactory is only available after the inject call above, so this line must follow
        // it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FactoryResetViewModel.class);

        setContentView(binding.getRoot());
    }

    @Override
    public final void onBackPressed() {
        // true finishes without any navigator result; false lets the navigator close the node
        // command flow instead.
        if (viewModel.finishOnBackPressed) {
            finish();
        } else {
            navigator.finishNodeCommandForResult();
        }
    }
}
