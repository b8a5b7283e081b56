/*
 * Lists the sensor configurations of a node and lets the user pick one to edit. It reads an
 * activity-scoped SensorSettingsViewModel and chooses a list adapter from the NodeTypeProfile of
 * the view model's node type. It refills a single items list each time
 * sensorConfigurationsLiveData emits a NodeConfig2. Tapping an item copies that configuration into
 * the view model and moves the screen to the matching settings step, advanced or regular.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.models.ConfigType;
import com.brivano.loadsensing.wsapp.models.ConfigValueModel;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;

import java.util.ArrayList;

import app.sensorlist.SensorOptionAdapterBuilder;
import app.sensorlist.SensorOptionAdapter;

import app.sensor.settings.SettingsScreenStep;
import app.sensor.settings.SensorSettingsViewModel;

import app.wiring.NodeTypeProfile;

import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.SensorSettingsBinding;

import app.ui.base.BaseFragment;

import app.sensor.convert.SensorConfigConverter;

import javax.inject.Inject;

public class SensorSettingsFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public FragmentActivity activity;
    public SensorSettingsBinding binding;
    @Inject
    public Context context;
    public SensorSettingsViewModel viewModel;
    /**
     * One list lasts for the fragment's lifetime. It is handed to the adapter builder and later
     * cleared and refilled in place, so the instance passed there is always the one holding the
     * current data.
     */
    public final ArrayList<SensorModel> items;
    public SensorOptionAdapter adapter;

    public SensorSettingsFragment() {
        this.items = new ArrayList<>();
    }

    public static SensorSettingsFragment getInstance() {
        return new SensorSettingsFragment();
    }

    private void selectConfiguration(SensorNodeModel item) {
        // Advanced entries are recognised by their config type and cast to ConfigValueModel for
        // the advanced copy. Every other entry goes through the regular copy and the sensor
        // configuration step.
        if (item.sensorConfigType == ConfigType.SENSOR_CONFIG_TYPE_ADVANCED) {
            viewModel.copyCurrentAdvancedConfig((ConfigValueModel) item);
            viewModel.changeStageType(SettingsScreenStep.ADVANCED_CONFIGURATION);
        } else {
            viewModel.copyCurrentConfig(item);
            viewModel.changeStageType(SettingsScreenStep.SENSOR_CONFIGURATION);
        }
    }

    private void observeSensorConfigurations(NodeConfig2 nodeConfig) {
        items.clear();
        // List order: converted sensor entries come first, then the advanced configuration as the
        // last row. That row is added only when the advanced configuration exists and its enabled
        // flag is set.
        items.addAll(SensorConfigConverter.convertModelToList(nodeConfig));
        if (nodeConfig.advancedConfig != null && ((ConfigValueModel) nodeConfig.advancedConfig).enabled)
            items.add((SensorModel) nodeConfig.advancedConfig);
        // The adapter is null when the node type has no profile or no builder; in that case there
        // is nothing to refresh.
        if (adapter != null) adapter.notifyDataSetChanged();
        // The save button is enabled on every emission, including one that yields an empty list.
        viewModel.enableSaveButton();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);
        // The view model is scoped to the activity, so any fragment of that activity asking the
        // same provider gets this same instance and its state.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SensorSettingsBinding.inflate(inflater, container, false);

        // A missing profile or builder leaves adapter null, and the RecyclerView is then given no
        // adapter.
        NodeTypeProfile typeProfile = NodeTypeProfile.getAppNodeMap(viewModel.nodeType);
        if (typeProfile != null) {
            SensorOptionAdapterBuilder adapterBuilder = typeProfile.sensorOptionAdapterBuilder;
            if (adapterBuilder != null)
                adapter = adapterBuilder.create(context,
                        items,
                        item -> selectConfiguration(item));
        }
        binding.rvSensors.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSensors.setAdapter(adapter);
        // The observer is bound to the view lifecycle, so it is dropped when the view is destroyed
        // and registered again on the next onCreateView.
        viewModel.sensorConfigurationsLiveData.observe(getViewLifecycleOwner(),
                configurations -> observeSensorConfigurations(configurations));
        return binding.getRoot();
    }
}
