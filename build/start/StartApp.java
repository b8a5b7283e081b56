/*
 * Runs the app under Robolectric once for each node type listed in the start.nodes property.
 * Before each run, the servers from StandIns.startAll are started and their URL preferences
 * printed. The run builds the manifest's launcher activity and walks through the conditions, the
 * Welcome screen and its store dialog to Main, printing every visible text it passes, then writes
 * a 480×800 PNG of Main. After each run the servers are closed and the simulated node is
 * forgotten. Journey carries the flow from one activity to the next and waits for asynchronous UI;
 * Journey.simulate is called before the launcher is built.
 */
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.Journey;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import servers.StandIns;

/**
 * The start command (build/start.sh NODE_TYPE...): the app as Android starts it from the manifest's
 * launcher, on the simulated node of each type given in the system property start.nodes
 * (comma-separated), with the stand-in servers of stubs/servers started. It accepts the
 * conditions, answers the store dialog with Cancel and reaches Main, printing the texts of each
 * screen it passes, and writes a screenshot of Main to target/start/main-TYPE.png. Not a test:
 * surefire runs it only when asked by name.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Each entry is one set of constructor arguments, and the name {0} labels each run by its node
     * type; without the property, the single type LS_G6_VW is used.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> nodeTypes() {
        List<Object[]> types = new ArrayList<>();
        // Example: the value "A, B" splits into "A" and " B", which trim makes two runs.
        // NodeType.valueOf throws IllegalArgumentException for a name that is no constant,
        // including an empty entry such as the one between two commas, so the whole command fails
        // before any run.
        for (String type : System.getProperty("start.nodes", "LS_G6_VW").split(",")) {
            types.add(new Object[]{NodeType.valueOf(type.trim())});
        }
        return types;
    }

    private final NodeType type;
    private StandIns servers;

    public StartApp(NodeType type) {
        this.type = type;
    }

    @Before
    public void startTheServers() {
        // startAll is handed the app's own preference file, and afterwards every key in that file
        // ending in _URL is printed with its value.
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(App.PREFERENCE_FILE, Context.MODE_PRIVATE);
        servers = StandIns.startAll(preferences);
        System.out.println("Stand-in servers:");
        preferences.getAll().forEach((key, value) -> {
            if (key.endsWith("_URL")) {
                System.out.println("   " + key + " = " + value);
            }
        });
    }

    @After
    public void stop() {
        // Runs after every node type, so the next parameterized run starts new servers and finds
        // no simulated node left from the previous one.
        servers.close();
        Journey.forgetTheNode();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("### Start on the simulated node " + type);
        Journey.simulate(type);

        // The launcher is found the way Android finds it: the package's launch intent names the
        // activity class, which is loaded by name and built with that intent through setup(),
        // which creates, starts, resumes and shows it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print("Launcher " + launcher.getClass().getSimpleName(), launcher.getWindow().getDecorView());
        // Accepting the conditions starts the next screen; Journey.next returns the
        // WelcomeScreenActivity that the launcher started.
        launcher.findViewById(R.id.btn_accept_conditions).performClick();

        WelcomeScreenActivity welcome = Journey.next(launcher, WelcomeScreenActivity.class);
        print("Welcome", welcome.getWindow().getDecorView());
        // The store dialog shows up asynchronously, so the run waits until the latest dialog
        // exists and is showing before it cancels it.
        Journey.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog store = ShadowDialog.getLatestDialog();
        print("Welcome: dialog", store.getWindow().getDecorView());
        System.out.println("-> Cancel");
        Journey.click(store, R.id.btn_negative);

        MainActivity main = Journey.next(welcome, MainActivity.class);
        // Main counts as ready once its node model text has been filled in.
        Journey.waitFor(() -> main.binding.nodeModelText.getText().length() > 0);
        View decor = main.getWindow().getDecorView();
        // laid out tall enough for every menu item to be printed, then at a phone's size for the picture
        layOut(decor, 2400);
        print("Main", decor);
        layOut(decor, 800);
        // The cancelled store dialog stays the latest dialog until another one is shown, so a
        // dialog is printed here only when it is a new one that is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != store && dialog.isShowing()) {
            print("Main: dialog", dialog.getWindow().getDecorView());
        }

        // The bitmap has the size of the 480×800 layout just applied. The quality of 100 has no
        // effect on PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start/main-" + type + ".png");
        // Creates target/start on the first run; a directory that already exists is left as it is.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of Main: " + png.getAbsolutePath());
        // The run's only check: the node ID row must read "Node ID " followed by App.nodeId.
        assertEquals("Node ID " + App.nodeId, main.binding.nodeIdText.getText().toString());
    }

    /**
     * Measures and lays out the whole window at exactly 480 pixels wide and the given height, so
     * the result depends only on these numbers, not on the simulated screen size.
     */
    private static void layOut(View decor, int height) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, height);
    }

    /** The texts that the screen shows, in the order of its view tree. */
    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Every newline is followed by the same indent, so each line of a multi-line text
            // stays indented.
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", "\n   "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
