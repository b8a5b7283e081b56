package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV1LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2LoginFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworksListFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssConfigurationFragment;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss.GnssNodeConfigurationSyncFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.loadsensing.wsapp.ui.screens.splashscreen.SplashScreenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

import app.csv.CsvFileWriter;
import app.csv.SignalCoverageData;
import servers.StandIns;

/** The app's jobs that call a server, from the start on the simulated node, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    /**
     * Created fresh before each test and closed after it.
     */
    private StandIns standIns;

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    @Before
    public void startTheServers() {
        // Started before each test, so no test depends on servers started by another.
        standIns = StandIns.startAll(preferences());
    }

    @After
    public void stopTheServers() {
        // The servers are closed before the node is forgotten.
        standIns.close();
        Journey.forgetTheNode();
    }

    @Test
    public void theUpdateCheckOffersANewerVersionAndGoesOnToMainForTheSame() throws Exception {
        // commit writes at once, so the flag is stored before Welcome starts.
        preferences().edit().putBoolean("PREF_GOOGLE_PLAY_DIALOG", true).commit();
        Journey.simulate(NodeType.LS_G6_VW);
        // A latest version of 2.12.0 makes Welcome show a dialog whose link is PREF_UPDATES_URL
        // followed by that version.
        standIns.updates.setLatestVersion("2.12.0");
        WelcomeScreenActivity welcome = Journey.toWelcome();
        Journey.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(preferences().getString(WelcomeScreenActivity.PREF_UPDATES_URL, null) + "2.12.0",
                ((TextView) dialog.findViewById(R.id.tv_resource_url)).getText().toString());
        // Cancelling the offer lets Welcome continue to Main.
        Journey.click(dialog, R.id.btn_cancel);
        Journey.next(welcome, MainActivity.class);

        // With 2.11.0 the test expects neither a dialog nor a toast, only Welcome leading to Main.
        standIns.updates.setLatestVersion("2.11.0");
        // Clears the first dialog so the check below only sees dialogs shown after this point.
        ShadowDialog.reset();
        // The conditions are accepted now: the launcher goes straight to Welcome.
        welcome = Journey.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(),
                WelcomeScreenActivity.class);
        Journey.next(welcome, MainActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast()); // "Unable to check for updates" would be an unanswered check
    }

    @Test
    public void theWizardRegistersTheNodeInCloudV1() {
        // The wizard is walked to the cloud V1 login.
        SetupWizardActivity wizard = toCloudLogin(R.string.cmt_cloud_radio_type_v1);
        CloudV1LoginFragment login = (CloudV1LoginFragment) wizard.currentStep();
        login.binding.editCredentialsCheck.setChecked(true);
        // 99999999999 is greater than 2147483647, so Next leaves the wizard on this step with the
        // invalid network id error.
        login.binding.serverIdField.getEditText().setText("99999999999");
        login.binding.passwordField.getEditText().setText("cloud-v1-password");
        login.binding.registerCheck.setChecked(true);
        wizard.binding.nextButton.performClick(); // a server id beyond an int is refused
        assertEquals(wizard.getString(R.string.invalid_network_id), login.binding.serverIdField.getError().toString());
        login.binding.serverIdField.getEditText().setText("1");
        wizard.binding.nextButton.performClick();

        Journey.next(wizard, RadioCoverageTestActivity.class);
        assertTrue(standIns.cloudV1.servers.get("1").nodes.contains(App.nodeId));
    }

    @Test
    public void theWizardRegistersTheNodeInTheCloudV2NetworkChosen() {
        // The wizard is walked to the cloud V2 login.
        SetupWizardActivity wizard = toCloudLogin(R.string.cmt_cloud_radio_type_v2);
        CloudV2LoginFragment login = (CloudV2LoginFragment) wizard.currentStep();
        login.binding.checkboxEditCredentials.setChecked(true);
        login.binding.inputEmail.getEditText().setText("user@mail.example");
        login.binding.inputPassword.getEditText().setText("cloud-v2-password");
        login.binding.checkboxEula.setChecked(true);
        login.binding.checkboxRegisterCmtCloud.setChecked(true);
        wizard.binding.nextButton.performClick();

        Journey.waitFor(() -> wizard.currentStep() instanceof CloudV2NetworksListFragment
                && ((CloudV2NetworksListFragment) wizard.currentStep()).adapter.getItemCount() > 0);
        CloudV2NetworksListFragment networks = (CloudV2NetworksListFragment) wizard.currentStep();
        // The network is picked by the text on its row, not by position.
        pick(wizard, "Network 2");
        assertEquals(2, networks.adapter.getItemCount()); // each network once
        wizard.binding.nextButton.performClick();

        Journey.next(wizard, RadioCoverageTestActivity.class);
        assertEquals(2, standIns.cloudV2.nodes.get(App.nodeId).get("networkId").getAsInt());
    }

    @Test
    public void theOnlineCoverageTestShowsWhatTheGatewayHeard() throws Exception {
        // The coverage test is opened from Main of a VW node.
        RadioCoverageTestActivity test = toCoverageTest(toMain());
        // The simulated node's test token is the second its test starts; the gateway hears 8, 7,
        // 6, 5, 4 and 3 of its messages on SF7..SF12.
        long now = Instant.now().getEpochSecond();
        for (long token = now; token < now + 60; token++) {
            for (int sf = 7; sf <= 12; sf++) {
                // 15 - sf gives 8 messages on SF7 down to 3 on SF12; 8+7+6+5+4+3 = 33 heard, as
                // the result text checks.
                for (int i = 0; i < 15 - sf; i++) {
                    standIns.dataServer.heard(1, App.nodeId, token, sf);
                }
            }
        }
        startOnline(test, "1", "gateway-password");

        Journey.waitFor(() -> step(test) instanceof RadioCoverageTestPerformingFragment);
        RadioCoverageTestPerformingFragment performing = (RadioCoverageTestPerformingFragment) step(test);
        Journey.waitFor(() -> performing.binding.testResultLayout.getVisibility() == View.VISIBLE);
        assertEquals("33/48", performing.binding.resultDescriptionText.getText().toString());
        // The CSV is found by the file name of a SignalCoverageData for this node and must contain
        // the token shown on screen.
        File csv = new File(CsvFileWriter.getFolder(test), new SignalCoverageData(App.nodeId, 0, 0, null, "").getFileName());
        assertTrue(Files.readString(csv.toPath()).contains(performing.binding.resultTokenText.getText()));
    }

    @Test
    public void theOnlineCoverageTestTellsAWrongPasswordAGatewayThatIsNotThereAndNothingHeard() {
        MainActivity main = toMain();
        // The same Main is reused to open a fresh coverage test for each of the three cases.
        RadioCoverageTestActivity test = toCoverageTest(main);
        // Gateway 1 with a wrong password yields the login error.
        startOnline(test, "1", "wrong");
        assertErrorShown(test, R.string.explanation_online_radio_coverage_test_cmt_login_error);
        test = toCoverageTest(main);
        // Gateway 9 yields the gateway offline error.
        startOnline(test, "9", "gateway-password");
        assertErrorShown(test, R.string.explanation_online_radio_coverage_test_cmt_gateway_offline_error);

        RadioCoverageTestActivity nothingHeard = toCoverageTest(main);
        // Gateway 1 with the right password but nothing queued finishes with 0 of 48 heard.
        startOnline(nothingHeard, "1", "gateway-password");
        Journey.waitFor(() -> step(nothingHeard) instanceof RadioCoverageTestPerformingFragment
                && ((RadioCoverageTestPerformingFragment) step(nothingHeard)).binding.testResultLayout.getVisibility() == View.VISIBLE);
        assertEquals("0/48", ((RadioCoverageTestPerformingFragment) step(nothingHeard)).binding.resultDescriptionText.getText().toString());
    }

    @Test
    public void theGnssConfigurationSyncsWithTheGatewaysDataServer() {
        MainActivity main = Journey.toMain(NodeType.LS_G7_GNSS);
        Journey.waitFor(() -> main.binding.mainMenuRecycler.getChildCount() > 0);
        // The first btnThree leaves the start screen; the second, once the base spinner has a
        // selection, asks about the node's base config.
        main.binding.mainMenuRecycler.getChildAt(0).performClick(); // Sensor settings
        SensorSettingsActivity settings = Journey.next(main, SensorSettingsActivity.class);
        Journey.waitFor(() -> settings.binding.btnThree.isShown());
        settings.binding.btnThree.performClick();
        Journey.waitFor(() -> shown(settings) instanceof GnssConfigurationFragment
                && ((GnssConfigurationFragment) shown(settings)).binding.baseIdSpinner.getSelectedItem() != null);
        settings.binding.btnThree.performClick();
        Journey.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()); // keep the node's base config
        // android.R.id.button1 is the positive button of an AlertDialog.
        Journey.click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        Journey.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the screen changes 500 ms later
            return shown(settings) instanceof GnssNodeConfigurationSyncFragment;
        });
        GnssNodeConfigurationSyncFragment sync = (GnssNodeConfigurationSyncFragment) shown(settings);
        sync.binding.gatewayIdInputLayout.getEditText().setText("1");
        sync.binding.passwordInputLayout.getEditText().setText("gateway-password");
        settings.binding.btnThree.performClick();

        Journey.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // The success text is found anywhere in the dialog's view tree.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                settings.getString(R.string.node_config_sync_dataserver_success_syncro)));
        assertTrue(standIns.dataServer.gateways.get("1").configs.containsKey(App.nodeId));
    }

    /**
     * Returns a plain Fragment, so callers test its type with instanceof before casting.
     */
    private static Fragment shown(SensorSettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(R.id.fcv_sensor_settings);
    }

    private static MainActivity toMain() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        // An empty node id text means Main has not finished reading the node yet.
        Journey.waitFor(() -> main.binding.nodeIdText.getText().length() > 0);
        return main;
    }

    private static RadioCoverageTestActivity toCoverageTest(MainActivity main) {
        String item = main.getString(R.string.radio_coverage_test);
        // Scrolls to the menu item's index so its row is laid out and findable; get() throws if no
        // item has that title.
        main.binding.mainMenuRecycler.scrollToPosition(main.menuItems.indexOf(
                main.menuItems.stream().filter(m -> m.title.equals(item)).findFirst().get()));
        Journey.idle();
        // The row is found by its shown title rather than by a fixed position.
        rowOf(main.binding.mainMenuRecycler, item).performClick();
        return Journey.next(main, RadioCoverageTestActivity.class);
    }

    private static Fragment step(RadioCoverageTestActivity test) {
        return test.getSupportFragmentManager().findFragmentById(R.id.fcv_radio_coverage_test);
    }

    private static void startOnline(RadioCoverageTestActivity test, String networkId, String password) {
        // The start screen must exist and have its view before its binding is touched.
        Journey.waitFor(() -> step(test) instanceof RadioCoverageTestFragment && step(test).getView() != null);
        RadioCoverageTestFragment start = (RadioCoverageTestFragment) step(test);
        // radioButtonTwo selects the online test, which takes a gateway id and password in tilOne
        // and tilTwo.
        start.binding.radioButtonTwo.performClick();
        start.binding.tilOne.getEditText().setText(networkId);
        start.binding.tilTwo.getEditText().setText(password);
        start.binding.buttonThree.performClick();
        Journey.idle();
    }

    private static void assertErrorShown(RadioCoverageTestActivity test, int explanation) {
        // Waits for the error dialog, checks that it contains the given explanation text, then
        // closes it with its positive button.
        Journey.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), test.getString(explanation)));
        Journey.click(dialog, R.id.btn_positive);
    }

    /** Main, the wizard, Skip the location, Skip the sample: the radio type step. */
    private static SetupWizardActivity toRadioType(NodeType type) {
        MainActivity main = Journey.toMain(type);
        main.binding.topActionButton.performClick();
        SetupWizardActivity wizard = Journey.next(main, SetupWizardActivity.class);
        // noFinishButton goes on to the sample screen, which is skipped.
        wizard.binding.noFinishButton.performClick();
        RalriNexActivity sample = Journey.next(wizard, RalriNexActivity.class);
        sample.binding.skipButton.performClick();
        // Robolectric does not route the sample screen's result back to the wizard by itself, so
        // its result code and intent are handed over here.
        shadowOf(wizard).receiveResult(sample.getIntent(), shadowOf(sample).getResultCode(), shadowOf(sample).getResultIntent());
        Journey.idle();
        return wizard;
    }

    /** The radio type step, Cloud, this cloud type, the node's region and its radio options: the cloud's login. */
    private static SetupWizardActivity toCloudLogin(int cloudType) {
        // Cloud registration is run on an INC15 node.
        SetupWizardActivity wizard = toRadioType(NodeType.LS_G6_INC15);
        // Picks Cloud as the radio type and moves on to the cloud type step.
        pick(wizard, wizard.getString(R.string.cmt_cloud_radio));
        wizard.binding.nextButton.performClick();
        pick(wizard, wizard.getString(cloudType));
        for (int step = 0; step < 3; step++) { // the cloud type, the node's region, its radio options
            wizard.binding.nextButton.performClick();
            Journey.idle();
        }
        return wizard;
    }

    /** Taps the row of the step's list that shows this text. */
    private static void pick(SetupWizardActivity wizard, String text) {
        // Idles first so the step's list is laid out before it is searched.
        Journey.idle();
        View row = rowOf(wizard.currentStep().getView(), text);
        // Fails clearly when no row shows the text, instead of a NullPointerException on click.
        assertNotNull(row);
        row.performClick();
        Journey.idle();
    }

    /**
     * Climbs from the view that shows the text to the child placed directly in a RecyclerView,
     * which is the row that takes the click; returns null when the text is not found.
     */
    private static View rowOf(View list, String text) {
        View view = find(list, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals this one exactly;
     * returns null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
