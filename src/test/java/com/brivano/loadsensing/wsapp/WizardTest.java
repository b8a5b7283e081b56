package com.brivano.loadsensing.wsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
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
import com.brivano.loadsensing.wsapp.ui.screens.main.MainActivity;
import com.brivano.loadsensing.wsapp.ui.screens.radiocoveragetest.RadioCoverageTestActivity;
import com.brivano.loadsensing.wsapp.ui.screens.ralrinex.RalriNexActivity;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.loadsensing.wsapp.ui.screens.setupwizard.SetupWizardActivity;
import com.brivano.ls.lib.config.NodeConfig;
import com.brivano.ls.lib.config.radios.RadioRegionsConfigs.RadioRegion;
import com.brivano.ls.lib.nodes.NodeType;
import com.google.android.material.snackbar.Snackbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The setup wizard from Main, and the screens it opens on its way (a tall screen shows each list whole). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WizardTest {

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
        Journey.waitFor(() -> settings.binding.btnOne.isEnabled());
        settings.binding.btnOne.performClick(); // sensor settings: Skip
        answer(wizard, settings);
        RalriNexActivity sample = Journey.next(wizard, RalriNexActivity.class);
        sample.binding.actionButton.performClick();
        answer(wizard, sample);

        step(wizard, NodeReadingFragment.class);
        wizard.binding.nextButton.performClick();
        step(wizard, RadioTypeFragment.class);
        clickText(wizard, wizard.getString(R.string.cmt_edge_radio));
        wizard.binding.nextButton.performClick();
        step(wizard, RegionFragment.class);
        clickText(wizard, RadioRegion.R866I.getRegionName());
        wizard.binding.nextButton.performClick();
        Journey.waitFor(() -> wizard.binding.nextButton.isEnabled());
        wizard.binding.nextButton.performClick(); // advanced radio options as they are
        NetworkIdFragment networkId = step(wizard, NetworkIdFragment.class);
        networkId.binding.networkCredentialsSwitch.setChecked(true);
        networkId.binding.networkIdEditText.setText("4321");
        networkId.binding.networkPswEditText.setText("gateway-pass");
        wizard.binding.nextButton.performClick();

        RadioCoverageTestActivity coverage = Journey.next(wizard, RadioCoverageTestActivity.class);
        clickText(coverage, coverage.getString(R.string.skip)); // coverage test: Skip
        answer(wizard, coverage);
        NetworkSizeFragment size = step(wizard, NetworkSizeFragment.class);
        size.binding.networkSizeEditText.setText("5");
        wizard.binding.nextButton.performClick();
        step(wizard, SamplingRateFragment.class);
        clickText(wizard, "15 min.");
        wizard.binding.nextButton.performClick();
        step(wizard, NodeConfiguredFragment.class);
        wizard.binding.yesFinishButton.performClick();
        answer(main, wizard);

        NodeConfig config = (NodeConfig) App.getNode().requestNodeConfig().blockingGet();
        assertTrue(config.getRadioConfig().isRadioEnabled());
        assertEquals(RadioRegion.R866I, config.getRadioConfig().getRadioRegion());
        assertEquals(900, config.getSamplingRate().intValue());
        assertEquals(4321L, (long) (Long) App.getNode().requestRadioNetworkId().blockingGet());
        assertTrue(snackbarText(main).contains(main.getString(R.string.device_configured)));
    }

    /** Hands the finished screen's answer to the one that started it. */
    private static void answer(Activity to, Activity from) {
        Journey.waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Journey.idle();
    }

    private static <T> T step(SetupWizardActivity wizard, Class<T> type) {
        Journey.waitFor(() -> type.isInstance(wizard.currentStep()) && wizard.currentStep().isResumed());
        return type.cast(wizard.currentStep());
    }

    private static void clickText(Activity activity, String text) {
        Journey.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Journey.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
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
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text != null ? ((TextView) text).getText().toString() : "";
    }
}
