package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.aboutscreen.AboutFragment;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenActivity;
import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenFragment;
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.main.MoreNodeInfoFragment;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import about.PolicyFragment;
import policy.PolicyType;

/** Main itself: More node info, change node ID, About. */
// Tall enough for the whole main menu and the readings to be laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void forget() {
        Journey.forgetTheNode();
    }

    @Test
    public void moreNodeInfoShowsTheNodesIdFirmwareAndNetwork() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        popup(main, R.string.more_node_info);
        MoreNodeInfoFragment info = shown(main, R.id.drawer_layout);
        Journey.waitFor(() -> info.nodeInfoAdapter.getItemCount() > 0);
        Journey.idle();
        List<String> shown = texts(info.binding.getRoot());
        assertTrue(shown.toString(), shown.contains(String.valueOf(App.nodeId)));
        assertTrue(shown.toString(), shown.contains(String.valueOf(App.node.getFirmwareVersion().blockingGet())));
        assertTrue(shown.toString(), shown.contains(App.node.requestRadioNetworkId().blockingGet() + " "));
    }

    @Test
    public void changeNodeIdRefusesTheEmptyFieldAndMainShowsTheNewId() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        popup(main, R.string.change_node_id);
        BelveFenActivity screen = Journey.next(main, BelveFenActivity.class);
        BelveFenFragment form = shown(screen, R.id.fcv_change_node_id);
        assertFalse(form.binding.btnBelveFen.isEnabled());

        form.binding.etBelveFen.setText("99999999999"); // beyond an int: the last valid id stays
        form.binding.etBelveFen.setText("1234");
        form.binding.btnBelveFen.performClick();
        Journey.waitFor(screen::isFinishing);
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Journey.waitFor(() -> main.binding.nodeIdText.getText().toString().equals("Node ID 1234"));
    }

    @Test
    public void aboutOpensThePageOfEachLink() {
        MainActivity main = Journey.toMain(NodeType.LS_G6_VW);
        main.binding.toolbarInclude.versionText.performClick();
        for (PolicyType page : new PolicyType[] {PolicyType.PRIVACY_POLICY, PolicyType.TERMS_OF_USE}) {
            AboutFragment about = shown(main, R.id.drawer_layout);
            String link = main.getString(page == PolicyType.PRIVACY_POLICY ? R.string.privacy_policy_title : R.string.terms_of_use_title);
            assertTrue(tap(about.binding.getRoot(), link));
            PolicyFragment policy = shown(main, R.id.drawer_layout);
            assertEquals(page, policy.type);
            assertEquals(link, policy.binding.toolbar.title.getText().toString());
            policy.binding.toolbar.backButton.performClick();
        }
    }

    /** Taps this item of Main's popup menu. */
    static void popup(MainActivity main, int item) {
        main.binding.bottomActionButton.performClick();
        Journey.idle();
        assertTrue(tap(main.popupMenu.getContentView(), main.getString(item)));
    }

    /** Taps the main menu item with this title and returns the screen it starts. */
    static <T extends Activity> T open(MainActivity main, int title, Class<T> type) {
        Journey.idle();
        assertTrue(tap(main.binding.getRoot(), main.getString(title)));
        return Journey.next(main, type);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F shown(FragmentActivity screen, int container) {
        Journey.idle();
        return (F) screen.getSupportFragmentManager().findFragmentById(container);
    }

    /** Taps the view that shows this text (or the nearest clickable view around it). */
    static boolean tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts the views under this one show. */
    static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }
}
