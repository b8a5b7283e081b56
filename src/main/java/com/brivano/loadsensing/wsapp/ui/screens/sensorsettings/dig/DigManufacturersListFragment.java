/*
 * Builds the fixed list of DIG sensor manufacturers, shows it in a RecyclerView, and on a tap
 * swaps in the configuration screen for the chosen manufacturer. onCreateView builds the list with
 * createManufacturersList and hands it to ManufacturerAdapter, whose rows call back
 * onManufacturerClick with their ManufacturerInfo. The activity-scoped SensorSettingsViewModel is
 * shared with the other settings screens: this fragment resets its working configuration from the
 * stored node config and moves it to the next stage. onAttach must run before onCreateView,
 * because it sets activity, the injected factory and viewModel that the later steps use.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DigManufacturersListBinding;
import app.databinding.ItemSimpleMenuBinding;
import app.di.AppComponent2;
import app.sensor.config.DigMdtModel;
import app.sensor.config.GenericModbusConfig;
import app.sensor.config.GenericSensorModel;
import app.sensor.config.GeosenseConfig;
import app.sensor.config.ManufacturerInfo;
import app.sensor.config.SensorModelInfo;
import app.sensor.config.SisgeoLegacyModel;
import app.sensor.config.SisgeoV3Model;
import app.sensor.settings.SensorSettingsViewModel;
import app.sensor.settings.SettingsScreenStep;
import app.ui.base.BaseFragment;
import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.ViewModelFactory;
import app.wiring.ComponentFactory;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgBase;
import com.brivano.ls.lib.models.gmm.GenericModbusCfgsManager;
import com.brivano.ls.lib.nodes.dig.DigGeoFlexConfig;
import com.brivano.ls.lib.nodes.dig.DigNode;
import com.brivano.ls.lib.nodes.dig.DigSensorConfig;

import config.DigMeasurandModel;
import config.DigRstModel;
import config.RstGeosenseConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * First DIG settings screen: the list of sensor manufacturers. Picking one opens
 * {@link DigConfigurationFragment} for its models in the same container and moves the flow to
 * DIG_SENSOR_CONFIGURATION. Each model carries an empty instance of its configuration model class
 * (DigConfigurationFragment preselects the model whose class matches the stored configuration)
 * and the provider of its configuration screen.
 */
public class DigManufacturersListFragment extends BaseFragment {

    /**
     * Filled by the inject call in onAttach and needed before viewModel can be created there.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Obtained with the activity as owner, so this screen and the configuration screens it opens
     * in the same activity get the same instance.
     */
    public SensorSettingsViewModel viewModel;
    public FragmentActivity activity;
    public DigManufacturersListBinding binding;
    /**
     * Rebuilt on every onCreateView; the adapter holds a reference to this same list object.
     */
    public List<ManufacturerInfo> manufacturers;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        ((AppComponent2) ((App) activity.getApplication()).getAppComponent()).inject(this);
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DigManufacturersListBinding.inflate(inflater, container, false);

        // Rebuilt each time the view is created, so the Generic Modbus entry reflects the configs
        // held by GenericModbusCfgsManager at that moment.
        manufacturers = createManufacturersList();
        binding.manufacturersList.setLayoutManager(new LinearLayoutManager(activity));
        binding.manufacturersList.setAdapter(new ManufacturerAdapter(manufacturers, this));

        // Each time the list is shown, the configuration being edited restarts from the one kept
        // in the node settings, so edits left without saving are dropped.
        viewModel.sensorConfigurationsLiveData.observe(getViewLifecycleOwner(),
                nodeConfig -> onSensorConfigurationsLoaded((NodeConfig2) nodeConfig));
        return binding.getRoot();
    }

    /**
     * Runs for each value the LiveData delivers, including one already set when observation
     * starts. A null node config, a null config map, or an entry under DigSensorConfig.CONFIG_NAME
     * that is missing or not a SensorModel leaves the view model's configuration as it was.
     */
    private void onSensorConfigurationsLoaded(NodeConfig2 nodeConfig) {
        if (nodeConfig != null && nodeConfig.config != null) {
            Object model = nodeConfig.config.get(DigSensorConfig.CONFIG_NAME);
            if (model instanceof SensorModel) {
                viewModel.copyCurrentConfig((SensorModel) model);
            }
        }
    }

    /**
     * Opens the configuration of the manufacturer's models.
     */
    public void onManufacturerClick(ManufacturerInfo manufacturer) {
        // The ManufacturerInfo travels as a Serializable argument under the key manufacturerView,
        // so the key must match the one the receiving fragment reads, and ManufacturerInfo must
        // stay serializable.
        DigConfigurationFragment fragment = new DigConfigurationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("manufacturerView", manufacturer);
        fragment.setArguments(bundle);

        // Replaces this list inside fcv_dig_sensor_settings; the stage change follows so the view
        // model's step matches the screen now shown.
        new FragmentNavigator(activity, getParentFragmentManager())
                .replaceFragment(fragment, R.id.fcv_dig_sensor_settings);
        viewModel.changeStageType(SettingsScreenStep.DIG_SENSOR_CONFIGURATION);
    }

    /**
     * Manufacturers with a single model get the "undefined" selection label, so their
     * configuration opens straight away without the model row. A manufacturer without models
     * (no generic Modbus configs loaded) is left out.
     * Guess: the model names other than those DigConfigurationFragment orders ("Sisgeo V3",
     * "Sisgeo Legacy", "Geosense Standard") and the MDT manufacturer label are not in the first
     * commit.
     */
    private List<ManufacturerInfo> createManufacturersList() {
        // All models share this one description; the two label strings are fetched once and reused
        // for every manufacturer.
        String description = getString(R.string.generic_sensor_settings_explanation);
        String undefined = getString(R.string.undefined);
        String model = getString(R.string.model);
        List<ManufacturerInfo> list = new ArrayList<>();

        // One model per base config, in the order the manager's map returns its values. For
        // example, one loaded config gives a row labelled undefined, three give a row labelled
        // model, and none leave the row out through the isEmpty check below.
        List<SensorModelInfo> gmmModels = new ArrayList<>();
        for (GenericModbusCfgBase cfg : GenericModbusCfgsManager.getInstance().getBaseMapConfig().values()) {
            gmmModels.add(new SensorModelInfo(cfg.getSensorModel(), description,
                    new GenericModbusConfig(), new ComponentFactory(23), DigNode.TypeOfSensor.GMM));
        }
        if (!gmmModels.isEmpty()) {
            list.add(new ManufacturerInfo(getString(R.string.manufacturer_generic_modbus), gmmModels,
                    gmmModels.size() > 1 ? model : undefined));
        }

        List<SensorModelInfo> geosenseModels = new ArrayList<>();
        geosenseModels.add(new SensorModelInfo("Geosense Standard", description,
                new RstGeosenseConfig(), new ComponentFactory(12), DigNode.TypeOfSensor.GEOSENSE_RST_ASCII));
        geosenseModels.add(new SensorModelInfo("RST", description,
                new DigRstModel(), new ComponentFactory(22), DigNode.TypeOfSensor.GEOSENSE_RST_ASCII));
        list.add(new ManufacturerInfo(getString(R.string.manufacturer_geosense), geosenseModels, model));

        // The LinkedHashMap keeps manufacturers in the order they first appear among the
        // GeoflexModel values, and computeIfAbsent groups models that share a manufacturer. For
        // example, two values from one manufacturer and one from another give two rows, labelled
        // model and undefined.
        Map<String, List<SensorModelInfo>> geoflexByManufacturer = new LinkedHashMap<>();
        for (DigGeoFlexConfig.GeoflexModel geoflexModel : DigGeoFlexConfig.GeoflexModel.values()) {
            geoflexByManufacturer.computeIfAbsent(geoflexModel.getManufacturer(), key -> new ArrayList<>())
                    .add(new SensorModelInfo(geoflexModel.getModel(), description, new GeosenseConfig(),
                            new ComponentFactory(17), DigNode.TypeOfSensor.DGSI_GEOFLEX));
        }
        for (Map.Entry<String, List<SensorModelInfo>> entry : geoflexByManufacturer.entrySet()) {
            list.add(new ManufacturerInfo(entry.getKey(), entry.getValue(),
                    entry.getValue().size() > 1 ? model : undefined));
        }

        List<SensorModelInfo> measurandModels = new ArrayList<>();
        measurandModels.add(new SensorModelInfo("SAAV", description, new DigMeasurandModel(),
                new ComponentFactory(21), DigNode.TypeOfSensor.MEASURAND_SAAV));
        list.add(new ManufacturerInfo(getString(R.string.manufacturer_measurand), measurandModels, undefined));

        // The MDT row uses the sensor type's label both as the manufacturer and the model name,
        // and carries a DigMdtModel, the class DigMdtConfigurationFragment edits.
        List<SensorModelInfo> mdtModels = new ArrayList<>();
        mdtModels.add(new SensorModelInfo(DigNode.TypeOfSensor.MDT.getLabel(), description,
                new DigMdtModel(), new ComponentFactory(14), DigNode.TypeOfSensor.MDT));
        list.add(new ManufacturerInfo(DigNode.TypeOfSensor.MDT.getLabel(), mdtModels, undefined));

        List<SensorModelInfo> sisgeoModels = new ArrayList<>();
        sisgeoModels.add(new SensorModelInfo("Sisgeo V3", description, new SisgeoV3Model(),
                new ComponentFactory(15), DigNode.TypeOfSensor.SISGEO_V3));
        sisgeoModels.add(new SensorModelInfo("Sisgeo Legacy", description, new SisgeoLegacyModel(),
                new ComponentFactory(16), DigNode.TypeOfSensor.SISGEO_LEGACY));
        list.add(new ManufacturerInfo(getString(R.string.manufacturer_sisgeo), sisgeoModels, model));

        // The single Yieldpoint model reuses the manufacturer name as its model name and carries a
        // GenericSensorModel.
        List<SensorModelInfo> yieldpointModels = new ArrayList<>();
        yieldpointModels.add(new SensorModelInfo(getString(R.string.manufacturer_yieldpoint), description,
                new GenericSensorModel(), new ComponentFactory(13), DigNode.TypeOfSensor.YIELDPOINT));
        list.add(new ManufacturerInfo(getString(R.string.manufacturer_yieldpoint), yieldpointModels, undefined));

        // Rows appear in this order: Generic Modbus when present, Geosense, the Geoflex
        // manufacturers, Measurand, MDT, Sisgeo and Yieldpoint.
        return list;
    }

    /**
     * One row per manufacturer, with its name; a tap opens its configuration.
     */
    public static final class ManufacturerAdapter extends RecyclerView.Adapter<ManufacturerAdapter.ViewHolder> {

        /**
         * The same list object the fragment holds; the adapter only reads it.
         */
        public final List<ManufacturerInfo> manufacturers;
        public final DigManufacturersListFragment fragment;

        public ManufacturerAdapter(List<ManufacturerInfo> manufacturers, DigManufacturersListFragment fragment) {
            this.manufacturers = manufacturers;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemSimpleMenuBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ManufacturerInfo manufacturer = manufacturers.get(position);
            holder.binding.titleText.setText(manufacturer.manufacturerName);
            // The listener captures the ManufacturerInfo of this bind, so a recycled row gets a
            // new listener for its new item.
            holder.binding.getRoot().setOnClickListener(v -> fragment.onManufacturerClick(manufacturer));
        }

        @Override
        public int getItemCount() {
            return manufacturers.size();
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final ItemSimpleMenuBinding binding;

            public ViewHolder(ItemSimpleMenuBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
