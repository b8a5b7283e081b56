package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetActivity;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetFragment;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.FirmwareUpdateActivity;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.FirmwareUpdateMainFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodeActivity;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodeFragment;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimeActivity;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimeFragment;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;

import app.nodes.AbstractFakeNode;

/** The node commands of Main's menu: set time, reboot, factory reset, and the firmware update screen. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class NodeCommandsTest {

    @After
    public void forget() {
        Journey.forgetTheNode();
    }

    /** Waits for the command's screen to end and hands its result back to Main, as Android does. */
    private static void backToMain(MainActivity main, Activity screen, int expectedResult, int message) {
        Journey.waitFor(screen::isFinishing);
        assertEquals(expectedResult, shadowOf(screen).getResultCode());
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(MainScreenTest.texts(dialog.getWindow().getDecorView()).contains(main.getString(message)));
    }

    @Test
    public void setTimeSendsTheTimeAndMainSaysSo() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        SetTimeActivity screen = MainScreenTest.open(main, R.string.set_current_time, SetTimeActivity.class);
        ((SetTimeFragment) MainScreenTest.shown(screen, R.id.fcv_set_time)).binding.setTimeButton.performClick();
        backToMain(main, screen, Activity.RESULT_OK, R.string.explanation_set_time);
    }

    @Test
    public void rebootRestartsTheNode() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        Instant booted = ((AbstractFakeNode) App.node).lastBootTime;
        RebootNodeActivity screen = MainScreenTest.open(main, R.string.reboot_node, RebootNodeActivity.class);
        ((RebootNodeFragment) MainScreenTest.shown(screen, R.id.fcv_reebot_node)).binding.btnReboot.performClick();
        backToMain(main, screen, Activity.RESULT_OK, R.string.explanation_node_rebooted);
        assertTrue(((AbstractFakeNode) App.node).lastBootTime.isAfter(booted));
    }

    @Test
    public void factoryResetBringsTheNodeBackToItsDefaults() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        AbstractFakeNode before = (AbstractFakeNode) App.node;
        int defaultRate = before.samplingRate;
        before.sendSamplingRate(defaultRate * 2).blockingAwait();
        FactoryResetActivity screen = MainScreenTest.open(main, R.string.factory_reset, FactoryResetActivity.class);
        ((FactoryResetFragment) MainScreenTest.shown(screen, R.id.fcv_factory_reset)).binding.btnFactoryReset.performClick();
        backToMain(main, screen, Activity.RESULT_OK, R.string.explanation_factory_reset);
        AbstractFakeNode after = (AbstractFakeNode) App.getAppNodeInstance().blockingGet();
        assertNotEquals(before, after);
        assertEquals(defaultRate, after.samplingRate);
    }

    @Test
    public void firmwareUpdateScreenShowsTheNodesAndTheLatestVersion() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        FirmwareUpdateActivity screen = MainScreenTest.open(main, R.string.firmware_update, FirmwareUpdateActivity.class);
        FirmwareUpdateMainFragment shown = MainScreenTest.shown(screen, R.id.fcv_firmware_update);
        TextView current = shown.binding.currentVersionText;
        Journey.waitFor(() -> current.length() > 0 && shown.binding.latestVersionText.length() > 0);
        NodeGenerics node = App.node;
        assertEquals(screen.getString(R.string.current_firmware_version,
                String.valueOf(node.getFirmwareVersion().blockingGet())), current.getText().toString());
        assertEquals(screen.getString(R.string.latest_firmware_version,
                String.valueOf(node.getLatestFirmware().version)), shown.binding.latestVersionText.getText().toString());
        assertEquals(screen.getString(Boolean.TRUE.equals(node.hasFirmwareUpdate().blockingGet())
                ? R.string.firmware_update_available : R.string.firmware_up_to_date), shown.binding.statusText.getText().toString());
    }
}
