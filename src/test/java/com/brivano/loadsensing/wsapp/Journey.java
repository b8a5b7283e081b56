package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.splashscreen.SplashScreenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.conditions.ConditionsFragment;
import registry.NodeRegistry;

/**
 * The way a user goes through the app in the tests: the launcher, the conditions, Welcome (the
 * store dialog answered with Cancel) and Main, on the simulated node of the given type.
 */
public final class Journey {

    private Journey() {
    }

    public static void simulate(NodeType type) {
        RuntimeEnvironment.getApplication().getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE)
                .edit().putString(App.PREF_SIMULATED_NODE_TYPE, type.name()).commit();
    }

    /** The launcher to Welcome, through the conditions. */
    public static WelcomeScreenActivity toWelcome() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ConditionsFragment conditions = (ConditionsFragment) splash.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_splash_screen);
        conditions.binding.acceptButton.performClick();
        return next(splash, WelcomeScreenActivity.class);
    }

    /** The launcher to Main on the simulated node of this type. */
    public static MainActivity toMain(NodeType type) {
        simulate(type);
        WelcomeScreenActivity welcome = toWelcome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog(), R.id.btn_negative);
        return next(welcome, MainActivity.class);
    }

    /** The activity that this one starts next, created and resumed as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return nextController(from, type).get();
    }

    /** As {@link #next}, with the controller that can recreate the activity. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the node and the servers answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** What a node in the app's hands does with the answer of the node it stands for. */
    public interface Answer {
        Object to(Method call, Object[] args, Object answer);
    }

    /** Puts a node in the app's hands that passes each call on to its node and answers through this. */
    public static void wrapTheNode(Answer answer, Class<?>... interfaces) throws Exception {
        NodeGenerics node = App.getNode();
        NodeGenerics wrapper = (NodeGenerics) Proxy.newProxyInstance(Journey.class.getClassLoader(), interfaces,
                (self, call, args) -> answer.to(call, args, call.invoke(node, args)));
        NodeRegistry.getInstance(null).addNodeInstance(wrapper);
        App.node = wrapper;
    }

    /** Forgets the node that App holds, so that the next test starts without one. */
    public static void forgetTheNode() {
        if (App.nodeId != null) {
            NodeRegistry.getInstance(null).removeNodeInstance(App.nodeId);
        }
        App.nodeId = null;
        App.node = null;
    }
}
