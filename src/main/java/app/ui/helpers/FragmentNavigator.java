package app.ui.helpers;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;
import com.brivano.loadsensing.wsapp.ui.screens.baseadministrator.BaseAdministratorActivity;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.calibrationparam.CalibrationParametersActivity;
import com.brivano.loadsensing.wsapp.ui.screens.correctionscoveragetest.GnssCorrectionsCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.downloaddata.DownloadDataActivity;
import com.brivano.loadsensing.wsapp.ui.screens.factoryreset.FactoryResetActivity;
import com.brivano.loadsensing.wsapp.ui.screens.firmwareupdate.FirmwareUpdateActivity;
import com.brivano.loadsensing.wsapp.ui.screens.getlocation.GetLocationActivity;
import com.brivano.loadsensing.wsapp.ui.screens.laserpointingmode.JalnoTiaActivity;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.rebootnode.RebootNodeActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.setlastconfig.SetLastConfigActivity;
import com.brivano.loadsensing.wsapp.ui.screens.settime.SetTimeActivity;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.loadsensing.wsapp.ui.screens.splashscreen.SplashScreenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;

/**
 * Moves between the screens: swaps fragments in a container of the activity, starts the other
 * activities (those that answer with a result get the request code MainActivity.onActivityResult
 * expects) and ends an activity with its result.
 */
public class FragmentNavigator {

    public static final int REQUEST_CODE_SETUP_WIZARD = 250;
    public static final int REQUEST_CODE_EXPORT_IMPORT = 105;
    public static final int REQUEST_CODE_SET_TIME = 107;
    public static final int REQUEST_CODE_REBOOT_NODE = 103;
    public static final int REQUEST_CODE_FACTORY_RESET = 104;
    public static final int REQUEST_CODE_SENSOR_SETTINGS = 108;
    public static final int REQUEST_CODE_BELVE_FEN = 106;
    public static final int REQUEST_CODE_EXPORT_FILE = 1051;
    // Guess: the codes of the setup wizard's own requests are not known.
    public static final int REQUEST_CODE_RALRI_NEX = 109;
    public static final int REQUEST_CODE_GET_LOCATION = 110;
    public static final int REQUEST_CODE_RADIO_TEST_COVERAGE = 111;

    /**
     * The result of a node command left by the user before it ran: MainActivity shows nothing
     * for it, unlike RESULT_CANCELED, which is a failed command.
     */
    public static final int RESULT_NODE_COMMAND_LEFT = Activity.RESULT_FIRST_USER;

    public static final String KEY_READINGS_BATCH = "KEY_READINGS_BATCH";

    public final Activity activity;

    public final FragmentManager fragmentManager;

    public FragmentNavigator(Activity activity) {
        this(activity, activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager() : null);
    }

    /**
     * A null manager is allowed for a navigator that only starts or finishes activities.
     */
    public FragmentNavigator(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(containerId, fragment)
                .commit();
    }

    public void replaceFragmentReverseAnimation(Fragment fragment, int containerId) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(containerId, fragment)
                .commit();
    }

    public void replaceFragmentWithoutAnimationBackStack(Fragment fragment, int containerId) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Removes the fragment shown in the container, if any.
     */
    public void removeFragment(int containerId) {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * Starts the welcome screen, which looks for the node, and ends the current screen.
     */
    public void toWelcome() {
        activity.startActivity(new Intent(activity, WelcomeScreenActivity.class));
        activity.finish();
    }

    /**
     * Starts the main screen once the node is known and ends the current screen.
     */
    public void toMain() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Starts the launch screen as the only screen of a new task, so the conditions are shown
     * again.
     */
    public void starSplashScreenWithEmptyStack() {
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public void toBelveFenForResult() {
        activity.startActivityForResult(new Intent(activity, BelveFenActivity.class),
                REQUEST_CODE_BELVE_FEN);
    }

    /**
     * Starts the GNSS base administrator; it answers with no result.
     */
    public void toBaseAdministrator() {
        activity.startActivity(new Intent(activity, BaseAdministratorActivity.class));
    }

    /**
     * Starts the GNSS corrections coverage test on its own (outside the sensor settings flow).
     */
    public void toCorrectionsCoverageTest() {
        activity.startActivity(new Intent(activity, GnssCorrectionsCoverageTestActivity.class));
    }

    public void toSetupWizardForResult() {
        activity.startActivityForResult(new Intent(activity, SetupWizardActivity.class),
                REQUEST_CODE_SETUP_WIZARD);
    }

    /**
     * Opens the get-location screen; its answer holds the location picked (KEY_PHONE_LOCATION).
     */
    public void toGetLocationForResult() {
        activity.startActivityForResult(new Intent(activity, GetLocationActivity.class),
                REQUEST_CODE_GET_LOCATION);
    }

    public void toSensorSettingsForResult(boolean fromSetupWizard) {
        Intent intent = new Intent(activity, SensorSettingsActivity.class);
        intent.putExtra("KEY_IS_FROM_SETUP_WIZARD", fromSetupWizard);
        activity.startActivityForResult(intent, REQUEST_CODE_SENSOR_SETTINGS);
    }

    /**
     * Take a sample for a result: the sample taken comes back under KEY_READINGS_BATCH.
     */
    public void toRalriNex(boolean fromSetupWizard, boolean ralriNexAgain) {
        Intent intent = new Intent(activity, RalriNexActivity.class);
        intent.putExtra("FROM_SETUP_WIZARD_KEY", fromSetupWizard);
        intent.putExtra("TAKE_SAMPLE_AGAIN", ralriNexAgain);
        activity.startActivityForResult(intent, REQUEST_CODE_RALRI_NEX);
    }

    public void toSetLastConfig() {
        activity.startActivity(new Intent(activity, SetLastConfigActivity.class));
    }

    /**
     * Take a sample from the main menu: not from the setup wizard, not a second sample.
     */
    public void toRalriNex() {
        toRalriNex(false, false);
    }

    public void toDownloadData() {
        activity.startActivity(new Intent(activity, DownloadDataActivity.class));
    }

    /**
     * Opens the node firmware update; the flag tells whether a newer firmware is known to be
     * available (extra KEY_FIRMWARE_UPDATE_AVAILABLE; guess: the key is not in the source).
     */
    public void toFirmwareUpdate(boolean firmwareUpdateAvailable) {
        Intent intent = new Intent(activity, FirmwareUpdateActivity.class);
        intent.putExtra("KEY_FIRMWARE_UPDATE_AVAILABLE", firmwareUpdateAvailable);
        activity.startActivity(intent);
    }

    public void toSetTimeForResult() {
        activity.startActivityForResult(new Intent(activity, SetTimeActivity.class),
                REQUEST_CODE_SET_TIME);
    }

    public void toFactoryResetForResult() {
        activity.startActivityForResult(new Intent(activity, FactoryResetActivity.class),
                REQUEST_CODE_FACTORY_RESET);
    }

    public void toRebootNodeForResult() {
        activity.startActivityForResult(new Intent(activity, RebootNodeActivity.class),
                REQUEST_CODE_REBOOT_NODE);
    }

    public void toCalibrationParameters() {
        activity.startActivity(new Intent(activity, CalibrationParametersActivity.class));
    }

    public void toJalnoTiaMode() {
        activity.startActivity(new Intent(activity, JalnoTiaActivity.class));
    }

    /**
     * Radio coverage test from the main menu on the node's present radio settings: its radio type
     * (1 edge, 2 cloud) and network id; RadioCoverageTestActivity reads them as a retrieve-and-show
     * start (333).
     */
    public void toRadioTestCoverageFromMain(int radioType, long networkId) {
        Intent intent = new Intent(activity, RadioCoverageTestActivity.class);
        intent.putExtra("KEY_CALLING_ACTIVITY", 333);
        intent.putExtra("KEY_RADIO_TYPE", radioType);
        intent.putExtra("KEY_NODE_NETWORK_ID", networkId);
        activity.startActivityForResult(intent, REQUEST_CODE_RADIO_TEST_COVERAGE);
    }

    /**
     * Radio coverage test of the setup wizard through a gateway or cloud V1 server: its id and
     * password, and where the node is.
     */
    public void toRadioTestCoverageForResultFromSetupWizard(Integer networkId, String password,
            int radioType, Location location) {
        Intent intent = new Intent(activity, RadioCoverageTestActivity.class);
        intent.putExtra("KEY_RADIO_TYPE", radioType);
        intent.putExtra("KEY_NETWORK_ID", networkId);
        intent.putExtra("KEY_REMOTE_ACCESS_PASSWORD", password);
        intent.putExtra("KEY_NODE_LOCATION", location);
        activity.startActivityForResult(intent, REQUEST_CODE_RADIO_TEST_COVERAGE);
    }

    /**
     * Radio coverage test of the setup wizard through the cloud V2: the account's e-mail and
     * password, and where the node is.
     */
    public void toRadioTestCoverageForResultFromSetupWizard(String email, String password,
            int radioType, Location location) {
        Intent intent = new Intent(activity, RadioCoverageTestActivity.class);
        intent.putExtra("KEY_RADIO_TYPE", radioType);
        intent.putExtra("KEY_CLOUD_V2_LOGIN_EMAIL", email);
        intent.putExtra("KEY_CLOUD_V2_LOGIN_PWD", password);
        intent.putExtra("KEY_NODE_LOCATION", location);
        activity.startActivityForResult(intent, REQUEST_CODE_RADIO_TEST_COVERAGE);
    }

    /**
     * Shares the exported file; ExportImportActivity ends when it comes back (request 1051).
     */
    public void toExportFile(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_EXPORT_FILE);
    }

    public void finishNodeCommandForResult() {
        finishForResult(RESULT_NODE_COMMAND_LEFT);
    }

    public void finishSetTimeForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishRebootNodeForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishFactoryResetForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishExportImportForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishBelveFenForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishSensorSettingsForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishTestRadioCoverageForResult(int resultCode) {
        finishForResult(resultCode);
    }

    public void finishCorrectionsTestCoverageForResult(int resultCode) {
        finishForResult(resultCode);
    }

    /**
     * The readings taken go back in the result under KEY_READINGS_BATCH; a null batch sends no
     * data.
     */
    public void finishRalriNexForResult(int resultCode, ReadingsBatch readingsBatch) {
        if (readingsBatch == null) {
            finishForResult(resultCode);
        } else {
            Intent data = new Intent();
            data.putExtra(KEY_READINGS_BATCH, readingsBatch);
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }

    private void finishForResult(int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }
}
