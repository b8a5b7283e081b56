/*
 * Entry screen that decides where the app opens. If the conditions held by ConditionsViewModel are
 * not accepted, ConditionsFragment is shown in fcv_splash_screen; otherwise the navigator goes on
 * to the welcome screen. Back presses go to a BackPressCallback registered at creation. The layout
 * is set before launch runs, so the fragment container exists when the conditions fragment is
 * added.
 */
package com.brivano.loadsensing.wsapp.ui.screens.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import javax.inject.Inject;

import activities.BaseActivity;
import app.conditions.BackPressCallback;
import app.conditions.ConditionsFragment;
import app.conditions.ConditionsViewModel;
import databinding.ActivitySplashScreenBinding;
import app.di.AppComponent;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;

public class SplashScreenActivity extends BaseActivity {

    @Inject public ViewModelFactory viewModelFactory;
    public FragmentNavigator navigator;
    public ConditionsViewModel vm;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator = new FragmentNavigator(this, getSupportFragmentManager());

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, true));

        ActivitySplashScreenBinding b = ActivitySplashScreenBinding.inflate(getLayoutInflater(), null, false);

        setContentView(b.getRoot());

        ((AppComponent) ((App) getApplication()).getAppComponent()).inject(this);

        // Must come after the inject call above, which supplies viewModelFactory.
        vm = new ViewModelProvider(this, viewModelFactory).get(ConditionsViewModel.class);

        launch();
    }


    /*****************************
     * Instruct app
     *****************************/

    private void launch() {

        if (!vm.isConditionsAccepted()) {

            navigator.replaceFragment(new ConditionsFragment(), R.id.fcv_splash_screen);

        } else {

            navigator.toWelcome();
        }

    }

    /*****************************
     * Reflect user actions
     *****************************/

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this screen, and
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startAndClearBackStack(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
