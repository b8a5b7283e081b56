/*
 * Hosts the reboot-node flow. The activity inflates its layout, builds a FragmentNavigator over
 * its own fragment manager, and gets an activity-scoped RebootViewModel that the reboot fragments
 * fetch from the same provider. A back press either closes the activity directly or goes through
 * the navigator's node-command finish, depending on the view model's finishable flag.
 */
package com.brivano.loadsensing.wsapp.ui.screens.rebootnode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import activities.BaseActivity;

import com.brivano.loadsensing.wsapp.app.reboot.RebootViewModel;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.ActivityRebotNodeBinding;

import javax.inject.Inject;

public class RebootNodeActivity extends BaseActivity {

    @Inject
    public ViewModelFactory viewModelFactory;
    public RebootViewModel viewModel;
    public FragmentNavigator navigator;

    /**
     * Launches this activity for a result. The context must be an Activity, since it is cast to
     * one and anything else throws ClassCastException.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, RebootNodeActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onBackPressed() {
        // When the view model reports finishable, the activity closes without setting a result;
        // otherwise the navigator ends the node command and reports back to the caller.
        if (viewModel.finishable) {
            finish();
        } else {
            navigator.finishNodeCommandForResult();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRebotNodeBinding binding = ActivityRebotNodeBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        AppComponent2 appComponent = (AppComponent2) ((App) getApplication()).getAppComponent();
        // Injection must run before the provider call below, because viewModelFactory is only set
        // by inject.
        appComponent.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RebootViewModel.class);
    }
}
