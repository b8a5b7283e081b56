package app.ui.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.ReadingsBatch;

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
