/*
 * Drives the app's first screens under Robolectric. One test builds the splash activity and checks
 * that it runs inside App and shows the conditions fragment with the conditions text. It then taps
 * accept and expects the acceptance flag stored, Welcome started next and the splash finishing.
 * The other test reaches Main on a simulated VW node through Journey and checks the node ID label.
 */
package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.splashscreen.SplashScreenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.conditions.ConditionsFragment;

/** The launcher, run through App as Android starts it: conditions first, then Welcome. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void acceptingTheConditionsIsStoredAndLeadsToWelcome() {
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // before it is looked up.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(splash.getApplication() instanceof App);

        Fragment shown = splash.getSupportFragmentManager().findFragmentById(R.id.fcv_splash_screen);
        assertTrue(shown instanceof ConditionsFragment);
        ConditionsFragment conditions = (ConditionsFragment) shown;
        assertEquals(splash.getString(R.string.conditions_text), conditions.binding.text.getText().toString());

        conditions.binding.acceptButton.performClick();

        // The flag is read with a default of false, so the check passes only if a true value was
        // actually stored.
        assertTrue(splash.getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_CONDITIONS_ACCEPTED", false));
        // Robolectric records started intents instead of launching them, so the next one is read
        // back here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeReachesMainOnTheSimulatedNode() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);

        // The label is filled later, so the test waits until it has any text before comparing the
        // whole string with App.nodeId.
        Journey.waitFor(() -> main.binding.nodeIdText.getText().length() > 0);
        assertEquals("Node ID " + App.nodeId, main.binding.nodeIdText.getText().toString());
        Journey.forgetTheNode();
    }
}
