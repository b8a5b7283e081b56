/*
 * Hosts the last-configuration screen and owns the SetLastConfigViewModel, which its fragment also
 * fetches with the activity as owner. Injection runs before super.onCreate, and back is ignored
 * while the view model reports that settings are being applied.
 */
package com.brivano.loadsensing.wsapp.ui.screens.setlastconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.ActivitySetLastConfigBinding;
import app.di.AppComponent2;
import app.ui.helpers.ViewModelFactory;

/**
 * Sends the node the radio settings the setup wizard saved last. The screen itself is
 * SetLastConfigFragment, declared in the layout's fcv_set_last_config.
 */
public class SetLastConfigActivity extends BaseActivity {

    @Inject
    public ViewModelFactory viewModelFactory;
    public SetLastConfigViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetLastConfigActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SetLastConfigViewModel.class);
        setContentView(ActivitySetLastConfigBinding.inflate(getLayoutInflater(), null, false).getRoot());
    }

    @Override
    public final void onBackPressed() {
        // A null or false value counts as idle; only an explicit true keeps the user on the screen
        // while settings are sent.
        if (!Boolean.TRUE.equals(viewModel.applyingLiveData.getValue())) {
            finish();
        }
    }
}
