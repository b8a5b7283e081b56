/*
 * Fragment for a GNSS settings step that shares SensorSettingsViewModel with its host activity.
 * onAttach injects the factory and fetches the view model, which onCreateView needs in order to
 * observe the configurations and next-clicked LiveData through GeneralConfigObserver. Those
 * observers call back through the two static dispatch methods. A configuration update stores the
 * GNSS entry as the current sensor configuration, and a true next click moves the flow to the GNSS
 * configuration stage.
 */
package app.ui.gnss;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent2;
import app.sensor.settings.SensorSettingsViewModel;
import app.sensor.settings.SettingsScreenStep;
import app.ui.helpers.ViewModelFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;

import java.util.Objects;

public class GnssRalriNexFragment extends Fragment {
    public ViewModelFactory viewModelFactory;
    public SensorSettingsViewModel viewModel;

    public static void dispatchGnssGeneralConfig(GnssRalriNexFragment fragment, NodeConfig2 nodeConfig2) {
        fragment.observeGnssGeneralConfig(nodeConfig2);
    }

    public static void dispatchNextClicked(GnssRalriNexFragment fragment, boolean clicked) {
        fragment.onNextClicked(clicked);
    }

    public static GnssRalriNexFragment getInstance() {
        return new GnssRalriNexFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // The host activity must be present and its application must be an App exposing an
        // AppComponent2; otherwise this throws before viewModelFactory is injected.
        Objects.requireNonNull(activity);
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        // The view model is scoped to the activity, so every fragment of that activity asking for
        // SensorSettingsViewModel gets this same instance.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentActivity activityRalriNex = getActivity();
        if (activityRalriNex instanceof SensorSettingsActivity) {
            SensorSettingsActivity settingsActivity = (SensorSettingsActivity) activityRalriNex;

            // Runs only when the host is SensorSettingsActivity; any other host skips the button
            // text update.
            settingsActivity.runOnUiThread(settingsActivity::changeTextBtnNext);
        }
        viewModel.sensorConfigurationsLiveData.observe(getViewLifecycleOwner(), new GeneralConfigObserver(this, 0));

        viewModel.nextClickedLiveData.observe(getViewLifecycleOwner(), new GeneralConfigObserver(this, 1));
        return layoutInflater.inflate(R.layout.fragment_gnss_take_sample, viewGroup, false);
    }

    private void observeGnssGeneralConfig(NodeConfig2 nodeConfig2) {
        // Reads the config map under the key given by the gnss_get_config string resource; the
        // value must be a SensorModel or null.
        viewModel.sensorConfiguration = (SensorModel) nodeConfig2.config.get(getString(R.string.gnss_get_config));
    }

    private void onNextClicked(boolean clicked) {
        if (clicked) {
            viewModel.onNextUnclicked();
            viewModel.changeStageType(SettingsScreenStep.GNSS_CONFIGURATION);
        }
    }
}
