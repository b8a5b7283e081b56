/*
 * Hosts the set-time command screen. It injects its factory, shows the SetTime layout and creates
 * the activity-scoped SetTimeViewModel, which SetTimePerformingFragment also uses. The back
 * handling depends on whether setting the time has already begun.
 */
package com.brivano.loadsensing.wsapp.ui.screens.settime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.SetTimeBinding2;
import app.di.AppComponent2;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import settime.SetTimeViewModel;

public class SetTimeActivity extends BaseActivity {

    @Inject public ViewModelFactory viewModelFactory;
    public SetTimeViewModel viewModel;

    /**
     * The context is cast to Activity, so callers must pass one.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, SetTimeActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public FragmentNavigator navigator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);

        SetTimeBinding2 v = SetTimeBinding2.inflate(getLayoutInflater(), null, false);

        setContentView(v.getRoot());

        navigator = new FragmentNavigator(this, getSupportFragmentManager());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SetTimeViewModel.class);

    }

    /**
     * Once setTimeStarted is set, back just closes the activity. Before that, it goes through
     * finishNodeCommandForResult, the same exit the fragment's back toolbar uses.
     */
    @Override
    public final void onBackPressed() {
        if (viewModel.setTimeStarted) {
            finish();
            return;
        } else {
            navigator.finishNodeCommandForResult();
            return;
        }

    }

}
