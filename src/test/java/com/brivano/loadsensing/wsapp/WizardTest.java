/*
 * Drives the setup wizard and the screens it opens, under Robolectric on a 2000dp-tall
 * configuration. Tests reach Main through Journey on a simulated node, click real views, and pass
 * between activities by hand: answer waits for a screen to finish and feeds its result to the
 * screen that started it, step waits for a wizard page to be current and resumed, and clickText
 * finds a shown clickable view by its text. Outcomes are checked against the node's config read
 * back, a wrapped node call, location fields, or the CSV the coverage test writes.
 */
package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkIdFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkSizeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NodeConfiguredFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.NodeReadingFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RadioTypeFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.RegionFragment;
import com.brivano.loadsensing.wsapp.ui.fragments.SamplingRateFragment;
import com.brivano.loadsensing.wsapp.ui.screens.getlocation.GetLocationActivity;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestFragment;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestPerformingFragment;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.setlastconfig.SetLastConfigActivity;
import com.brivano.loadsensing.wsapp.ui.screens.setlastconfig.SetLastConfigFragment;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.radios.RadioConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.RadioRegion;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.nio.file.Files;

import app.csv.CsvFileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The setup wizard from Main, and the screens it opens on its way (a tall screen shows each list whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WizardTest {

    /**
     * Runs after every test so no node from one test is left for the next.
     */
    @After
    public void forget() {
        Journey.forgetTheNode();
    }

    @Test
    public void edgePathConfiguresTheNode() throws Exception {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        main.binding.topActionButton.performClick();
        SetupWizardActivity wizard = Journey.next(main, SetupWizardActivity.class);

        wizard.binding.noFinishButton.performClick(); // location: Skip
        SensorSettingsActivity settings = Journey.next(wizard, SensorSettingsActivity.class);
        // Waits for the settings screen to enable its button before clicking it.
        Journey.waitFor(() -> settings.binding.btnOne.isEnabled());
        settings.binding.btnOne.performClick(); // sensor settings: Skip
        // Feeds the finished settings screen's result to the wizard, which is then expected to
        // start the sampling screen.
        answer(wizard, settings);
        RalriNexActivity sample = Journey.next(wizard, RalriNexActivity.class);
        sample.binding.actionButton.performClick();
        answer(wizard, sample);

        // After the sample screen answers, the wizard must be showing the node-reading page before
        // Next is taken.
        step(wizard, NodeReadingFragment.class);
        wizard.binding.nextButton.performClick();
        step(wizard, RadioTypeFragment.class);
        clickText(wizard, wizard.getString(R.string.cmt_edge_radio));
        wizard.binding.nextButton.performClick();
        step(wizard, RegionFragment.class);
        // The region is picked by its display name, and the same region is checked on the node's
        // config at the end.
        clickText(wizard, RadioRegion.R866I.getRegionName());
        wizard.binding.nextButton.performClick();
        // Waits for the next page to enable its Next button before taking it.
        Journey.waitFor(() -> wizard.binding.nextButton.isEnabled());
        wizard.binding.nextButton.performClick(); // advanced radio options as they are
        NetworkIdFragment networkId = step(wizard, NetworkIdFragment.class);
        // Credentials must be switched on for the typed network ID 4321 to reach the node, as
        // checked at the end.
        networkId.binding.networkCredentialsSwitch.setChecked(true);
        networkId.binding.networkIdEditText.setText("4321");
        networkId.binding.networkPswEditText.setText("gateway-pass");
        wizard.binding.nextButton.performClick();

        // Leaving the network ID page opens the coverage test as a separate activity.
        RadioCoverageTestActivity coverage = Journey.next(wizard, RadioCoverageTestActivity.class);
        clickText(coverage, coverage.getString(R.string.skip)); // coverage test: Skip
        answer(wizard, coverage);
        NetworkSizeFragment size = step(wizard, NetworkSizeFragment.class);
        size.binding.networkSizeEditText.setText("99999999999"); // beyond an int: typed and Done, then ignored
        size.binding.networkSizeEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The valid size replaces the overflowing text before Next.
        size.binding.networkSizeEditText.setText("5");
        wizard.binding.nextButton.performClick();
        step(wizard, SamplingRateFragment.class);
        // 15 minutes is 15 × 60 = 900, which is the sampling rate expected on the node's config
        // below.
        clickText(wizard, "15 min.");
        wizard.binding.nextButton.performClick();
        step(wizard, NodeConfiguredFragment.class);
        wizard.binding.yesFinishButton.performClick();
        // The finished wizard's result goes back to Main, which should show the configured message
        // in a snackbar.
        answer(main, wizard);

        // The config is read back from the node App holds, so the checks show what was sent to it,
        // not what the wizard displayed.
        NodeConfig config = (NodeConfig) App.getNode().requestNodeConfig().blockingGet();
        assertTrue(config.getRadioConfig().isRadioEnabled());
        assertEquals(RadioRegion.R866I, config.getRadioConfig().getRadioRegion());
        assertEquals(900, config.getSamplingRate().intValue());
        // The network ID comes back untyped, so it is cast through Long before unboxing to compare
        // as a long.
        assertEquals(4321L, (long) (Long) App.getNode().requestRadioNetworkId().blockingGet());
        // snackbarText returns an empty string when no snackbar is shown, so a missing snackbar
        // fails the check instead of throwing.
        assertTrue(snackbarText(main).contains(main.getString(R.string.device_configured)));
    }

    @Test
    public void setLastConfigSendsTheEdgeConfigWithTheRadioOn() throws Exception {
        MainActivity main = Journey.toMain(NodeType.LS_G6_INC360);
        // The radio is turned off first, so the radio-enabled check below shows that
        // set-last-config switched it back on.
        App.getNode().sendRadioOffConfig().blockingAwait();
        main.binding.setLastConfigButton.performClick();
        SetLastConfigActivity screen = Journey.next(main, SetLastConfigActivity.class);
        // The saved edge settings as read back: CryptoHelper has no key here, so the wizard can't
        // store a password that reads back.
        screen.viewModel.edgeNetworkId = 4321;
        screen.viewModel.edgePassword = "gateway-pass";
        SetLastConfigFragment last = (SetLastConfigFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_set_last_config);
        // Picks the edge gateway option by its visible text.
        clickText(screen, screen.getString(R.string.radio_edge_gateway));
        last.binding.primaryButton.performClick();

        SetupWizardActivity wizard = Journey.next(screen, SetupWizardActivity.class);
        // Set-last-config opens the wizard straight at its final page.
        assertTrue(wizard.currentStep() instanceof NodeConfiguredFragment);
        RadioConfig radio = (RadioConfig) App.getNode().requestFullRadioConfig().blockingGet();
        assertTrue(radio.isRadioEnabled());
        // Not cloud: the edge option keeps the radio on a gateway network.
        assertFalse(radio.isCloud());
        assertEquals(4321L, (long) (Long) App.getNode().requestRadioNetworkId().blockingGet());
    }

    @Test
    public void setLastConfigSendsTheCloudV2NetworkTokenWithTheRadioOnTheCloud() throws Exception {
        MainActivity main = Journey.toMain(NodeType.LS_G6_INC360);
        // A one-element array lets the lambda store the token, because a captured local must be
        // effectively final.
        String[] token = new String[1];
        // The handler sees each node call with its arguments and answer. Returning the answer
        // unchanged keeps the node's behavior while the fourth argument of sendCloudV2Config is
        // kept.
        Journey.wrapTheNode((call, args, answer) -> {
            if (call.getName().equals("sendCloudV2Config")) {
                token[0] = (String) args[3];
            }
            return answer;
        }, NodeGenerics.class);
        main.binding.setLastConfigButton.performClick();
        SetLastConfigActivity screen = Journey.next(main, SetLastConfigActivity.class);
        // The saved token as read back (CryptoHelper has no key here).
        screen.viewModel.cloudV2NetworkToken = "network-token";
        SetLastConfigFragment last = (SetLastConfigFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_set_last_config);
        clickText(screen, screen.getString(R.string.radio_cloud_v2));
        last.binding.primaryButton.performClick();

        Journey.next(screen, SetupWizardActivity.class);
        RadioConfig radio = (RadioConfig) App.getNode().requestFullRadioConfig().blockingGet();
        // The cloud option must leave the radio both enabled and on the cloud.
        assertTrue(radio.isRadioEnabled() && radio.isCloud());
        assertEquals("network-token", token[0]);
    }

    @Test
    public void getLocationTakesThePhonesOrTypedCoordinatesBackToTheWizard() {
        // Location permission and the network provider are set up before any screen is built.
        LocationManager locations = enableTheNetworkLocation();
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        main.binding.topActionButton.performClick();
        SetupWizardActivity wizard = Journey.next(main, SetupWizardActivity.class);
        wizard.binding.nextButton.performClick(); // location: Next
        GetLocationActivity getLocation = Journey.next(wizard, GetLocationActivity.class);
        // Lets pending main-thread work run before a location is simulated.
        Journey.idle();
        simulate(locations, 40.4168, -3.7038);
        // The fix is shown with six decimals, so 40.4168, -3.7038 reads as 40.416800, -3.703800.
        assertEquals("40.416800, -3.703800", getLocation.binding.tvCoordinates.getText().toString());

        // "95, 10" has a latitude beyond 90 and "abc" is not a number pair, and each must set the
        // invalid-coordinates error.
        for (String wrong : new String[]{"95, 10", "abc"}) {
            getLocation.binding.etCoordinates.setText(wrong);
            getLocation.binding.etCoordinates.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(getLocation.getString(R.string.invalid_coordinates), getLocation.binding.etCoordinates.getError());
        }
        getLocation.binding.etCoordinates.setText("41.3851, 2.1734");
        getLocation.binding.etCoordinates.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A valid pair must clear the error left by the last invalid entry.
        assertEquals(null, getLocation.binding.etCoordinates.getError());
        // The toolbar button confirms the typed coordinates, and the screen's result is fed back
        // to the wizard.
        getLocation.binding.tbGetLocation.button.performClick();
        answer(wizard, getLocation);

        // The typed values, not the phone's fix, must reach the wizard's coverage settings. 1e-9
        // allows for floating-point rounding.
        assertEquals(41.3851, wizard.viewModel.coverageSettings.getLatitude(), 1e-9);
        assertEquals(2.1734, wizard.viewModel.coverageSettings.getLongitude(), 1e-9);
        // After the location step the wizard goes on to sensor settings.
        Journey.next(wizard, SensorSettingsActivity.class);
    }

    /** Main's radio coverage test, where the phone is at 41.3851, 2.1734: its start screen. */
    private static RadioCoverageTestFragment toCoverageTest() {
        // The location setup comes before Main is reached, and the fix is simulated only after the
        // coverage screen has started.
        LocationManager locations = enableTheNetworkLocation();
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        clickText(main, main.getString(R.string.radio_coverage_test));
        RadioCoverageTestActivity coverage = Journey.next(main, RadioCoverageTestActivity.class);
        simulate(locations, 41.3851, 2.1734);
        return (RadioCoverageTestFragment) coverage.getSupportFragmentManager().findFragmentById(R.id.fcv_radio_coverage_test);
    }

    /** Starts the test picked and waits for its result. */
    private static RadioCoverageTestPerformingFragment perform(RadioCoverageTestFragment start) {
        // buttonThree starts whichever test type is selected.
        start.binding.buttonThree.performClick();
        // Waits first for the container to switch to the performing fragment, then for its result
        // layout to be shown.
        Journey.waitFor(() -> start.activity.getSupportFragmentManager().findFragmentById(R.id.fcv_radio_coverage_test)
                instanceof RadioCoverageTestPerformingFragment);
        RadioCoverageTestPerformingFragment performing = (RadioCoverageTestPerformingFragment)
                start.activity.getSupportFragmentManager().findFragmentById(R.id.fcv_radio_coverage_test);
        Journey.waitFor(() -> performing.binding.testResultLayout.isShown());
        return performing;
    }

    @Test
    public void theOfflineCoverageTestShowsTheNodesRadioSettingsAndEndsOnItsResult() {
        RadioCoverageTestFragment start = toCoverageTest();
        // Reads the node's own radio settings, which the start screen fills in later, hence the
        // wait until the spreading factor matches.
        RadioConfig radio = (RadioConfig) App.node.requestFullRadioConfig().blockingGet();
        Journey.waitFor(() -> start.binding.tilThree.getEditText().getText().toString()
                .equals(String.valueOf(radio.getSpreadingFactor())));
        assertEquals(String.valueOf(radio.getTxPower()), start.binding.tilFour.getEditText().getText().toString());
        // Both fields only display the node's values and must be disabled.
        assertFalse(start.binding.tilThree.isEnabled() || start.binding.tilFour.isEnabled());
        start.binding.radioButtonOne.performClick(); // offline
        RadioCoverageTestPerformingFragment performing = perform(start);
        assertEquals(start.activity.getString(R.string.offline_test_result_explanation),
                performing.binding.resultDescriptionText.getText().toString());
    }

    @Test
    public void linkCheckShowsEachSpreadingFactorAndWritesItsCsv() throws Exception {
        RadioCoverageTestFragment start = toCoverageTest();
        // The third radio button selects the link check.
        start.binding.radioButtonThree.performClick(); // link check
        RadioCoverageTestPerformingFragment performing = perform(start);
        RadioCoverageTestActivity coverage = (RadioCoverageTestActivity) start.activity;

        // Takes the first file in the CSV folder ending in -link-check.csv. Indexing [0] fails if
        // no such file was written.
        File file = CsvFileWriter.getFolder(coverage).listFiles((dir, name) -> name.endsWith("-link-check.csv"))[0];
        // trim drops the trailing line break, and \R splits on any line-break form, so the last
        // element is the last data row.
        String[] csv = new String(Files.readAllBytes(file.toPath())).trim().split("\\R");
        // The last row is the one for this run. Its fields are split on commas, and the quotes
        // around them are removed below.
        String[] row = csv[csv.length - 1].split(",");
        // Column 1 must hold the token shown on screen, and column 5 the simulated latitude
        // 41.3851.
        assertEquals(performing.binding.resultTokenText.getText().toString(), row[1].replace("\"", ""));
        assertEquals("41.3851", row[5].replace("\"", ""));
        // The first row of the details list is SF7, with one message and the value from column 7
        // shown with " dB".
        ViewGroup sf7 = (ViewGroup) performing.binding.testDetailsList.getChildAt(0);
        assertEquals("SF7", ((TextView) sf7.findViewById(R.id.tv_radio_Coverage_test_title)).getText().toString());
        assertEquals("1", ((TextView) sf7.findViewById(R.id.tv_radio_Coverage_test_messages)).getText().toString());
        assertEquals(row[7].replace("\"", "") + " dB",
                ((TextView) sf7.findViewById(R.id.tv_partial_results)).getText().toString());
    }

    /**
     * Grants fine location to the application and enables the network provider on the shadow
     * LocationManager, so location requests can be answered.
     */
    private static LocationManager enableTheNetworkLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return locations;
    }

    /** The phone finds itself here. */
    private static void simulate(LocationManager locations, double latitude, double longitude) {
        // One fix is made and sent to every enabled provider, so the screen receives it whichever
        // provider it listens to.
        Location phone = new Location(LocationManager.NETWORK_PROVIDER);
        phone.setLatitude(latitude);
        phone.setLongitude(longitude);
        for (String provider : locations.getProviders(true)) {
            shadowOf(locations).simulateLocation(provider, phone);
        }
        // Runs the pending main-thread work so the location callbacks are delivered before the
        // caller checks the screen.
        Journey.idle();
    }

    /** Hands the finished screen's answer to the one that started it. */
    private static void answer(Activity to, Activity from) {
        // Waits until the screen has finished, so its result code and result intent are set.
        Journey.waitFor(from::isFinishing);
        // Delivers the result to the starting activity with the finished screen's intent, code and
        // data, as Android would after it closes.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Journey.idle();
    }

    private static <T> T step(SetupWizardActivity wizard, Class<T> type) {
        // Requires both the expected page type and the resumed state, so the page's binding is
        // ready when it is returned.
        Journey.waitFor(() -> type.isInstance(wizard.currentStep()) && wizard.currentStep().isResumed());
        return type.cast(wizard.currentStep());
    }

    private static void clickText(Activity activity, String text) {
        // Waits until a matching view exists, then searches again because the wait's own result is
        // not kept.
        Journey.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        find(activity.getWindow().getDecorView(), text).performClick();
        Journey.idle();
    }

    /** The clickable view (the text or a row holding it) that shows this text. */
    private static View find(View view, String text) {
        // A match needs the exact text on a shown TextView. From there the search climbs to the
        // nearest clickable view, such as a list row.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            // If neither the text nor any parent is clickable, this view gives no match.
            if (clickable.isClickable()) {
                return clickable;
            }
        }
        // Depth-first over children in order, so the first match found wins when the same text
        // appears twice.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String snackbarText(Activity activity) {
        // Looks up the Material snackbar's text view, which exists only while a snackbar is shown.
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text != null ? ((TextView) text).getText().toString() : "";
    }
}
