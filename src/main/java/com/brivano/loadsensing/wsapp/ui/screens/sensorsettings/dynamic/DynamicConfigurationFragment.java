package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.NodeConfig2;
import com.brivano.ls.lib.nodes.dynamic.DynamicConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.databinding.DynamicConfigurationBinding;
import app.di.AppComponent2;
import app.sensor.dynamic.DynamicChannelModel;
import app.sensor.settings.SensorSettingsViewModel;
import app.ui.base.BaseFragment;
import app.ui.helpers.ViewModelFactory;

/**
 * Configuration screen of a vibration (dynamic) node, shown at the VIB_SENSOR_CONFIGURATION stage.
 * The node has one channel (keyed by the vibrations_meter string); the screen edits a copy of it
 * held as the view model's sensorConfiguration, which Save writes back.
 *
 * PPV is measured after DIN 4150 (mm/s) and MTVV after ISO 2631 (dB), so the Din rows belong to
 * PPV and the Iso rows to MTVV; the dynamic range (given in mm/s) applies to PPV only.
 */
public class DynamicConfigurationFragment extends BaseFragment {

    // Steps of the +/- buttons. (Guess: 0.1 mm/s for PPV, 1 dB for MTVV.)
    public static final BigDecimal DIN_STEP = new BigDecimal("0.1");
    public static final BigDecimal ISO_STEP = BigDecimal.ONE;

    public DynamicConfigurationBinding binding;
    @Inject
    public Context context;
    @Inject
    public ViewModelFactory viewModelFactory;
    public FragmentActivity activity;
    public SensorSettingsViewModel viewModel;
    public DynamicChannelModel channel;

    /**
     * The output parameters offered: every one with a name (UNKNOWN has none).
     */
    public final List<DynamicConfig.OutputParameter> outputParameters = new ArrayList<>();

    public DynamicConfigurationFragment() {
    }

    public static DynamicConfigurationFragment getInstance() {
        return new DynamicConfigurationFragment();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);
        // Activity-scoped, so it is the same view model as the activity's other screens.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DynamicConfigurationBinding.inflate(inflater, container, false);
        // A recreated view is set up again from the view model's current configuration.
        channel = null;
        outputParameters.clear();
        for (DynamicConfig.OutputParameter parameter : DynamicConfig.OutputParameter.values()) {
            if (!parameter.getName().isEmpty()) outputParameters.add(parameter);
        }
        // The node's config may arrive after the screen is shown; LiveData also hands over one
        // that is already loaded.
        viewModel.sensorConfigurationsLiveData.observe(getViewLifecycleOwner(), this::onSensorConfigurations);
        viewModel.switchesForAlertThreshold.observe(getViewLifecycleOwner(),
                switches -> onSwitchesChanged((Map.Entry<Boolean, Boolean>) switches));
        return binding.getRoot();
    }

    private void onSensorConfigurations(NodeConfig2 nodeConfig) {
        if (nodeConfig == null || channel != null) return;
        Object model = nodeConfig.getConfig().get(context.getString(R.string.vibrations_meter));
        if (!(model instanceof DynamicChannelModel)) return;
        if (!(viewModel.sensorConfiguration instanceof DynamicChannelModel)) {
            viewModel.copyCurrentConfig((DynamicChannelModel) model);
        }
        channel = (DynamicChannelModel) viewModel.sensorConfiguration;
        setupView();
    }

    private void setupView() {
        setupOutputParameter();
        setupDynamicRange();
        setupThresholds();
        setupSwitches();
        updateLayout();
        onConfigChanged();
    }

    private void setupOutputParameter() {
        List<String> labels = new ArrayList<>();
        for (DynamicConfig.OutputParameter parameter : outputParameters) labels.add(parameter.getName());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spModels.setAdapter(adapter);
        int selected = outputParameters.indexOf(channel.outputParameter);
        if (selected >= 0) binding.spModels.setSelection(selected, false);
        binding.spModels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (channel.outputParameter == outputParameters.get(position)) return;
                channel.outputParameter = outputParameters.get(position);
                refreshThresholdFields();
                // PPV needs a range; the one shown is taken when none is set.
                if (channel.outputParameter == DynamicConfig.OutputParameter.PPV && channel.dynamicRange == null) {
                    channel.dynamicRange = DynamicConfig.DynamicRange.values()[binding.spDynamicRange.getSelectedItemPosition()];
                }
                updateLayout();
                onConfigChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupDynamicRange() {
        List<String> labels = new ArrayList<>();
        for (DynamicConfig.DynamicRange range : DynamicConfig.DynamicRange.values()) labels.add(range.getName());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spDynamicRange.setAdapter(adapter);
        if (channel.dynamicRange != null) binding.spDynamicRange.setSelection(channel.dynamicRange.ordinal(), false);
        binding.spDynamicRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The range only applies to PPV; the first layout pass of another output leaves it.
                if (channel.outputParameter != DynamicConfig.OutputParameter.PPV) return;
                channel.dynamicRange = DynamicConfig.DynamicRange.values()[position];
                onConfigChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The Din and Iso fields show the same stored threshold; the visible pair is the one of the
     * chosen output parameter.
     */
    private void setupThresholds() {
        setupThreshold(binding.etTransmissionThresholdDin, binding.btnDecreaseDin, binding.btnIncreaseDin, DIN_STEP, true);
        setupThreshold(binding.etTransmissionThresholdIso, binding.btnDecreaseIso, binding.btnIncreaseIso, ISO_STEP, true);
        setupThreshold(binding.etAlertThresholdDin, binding.btnDecreaseAlertDin, binding.btnIncreaseAlertDin, DIN_STEP, false);
        setupThreshold(binding.etAlertThresholdIso, binding.btnDecreaseAlertIso, binding.btnIncreaseAlertIso, ISO_STEP, false);
    }

    private void setupThreshold(EditText field, View decrease, View increase, BigDecimal step, boolean transmission) {
        field.setText(formatThreshold(transmission ? channel.transmissionThreshold : channel.alertThreshold));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not a number leaves the stored threshold as it was.
                try {
                    double value = Double.parseDouble(s.toString());
                    if (transmission) channel.transmissionThreshold = value;
                    else channel.alertThreshold = value;
                } catch (NumberFormatException ignored) {
                }
                onConfigChanged();
            }
        });
        decrease.setOnClickListener(view -> stepThreshold(field, step.negate(), transmission));
        increase.setOnClickListener(view -> stepThreshold(field, step, transmission));
    }

    /**
     * The Din and Iso fields of a threshold show the same stored value; the hidden pair is brought
     * up to date when the output parameter changes.
     */
    private void refreshThresholdFields() {
        binding.etTransmissionThresholdDin.setText(formatThreshold(channel.transmissionThreshold));
        binding.etTransmissionThresholdIso.setText(formatThreshold(channel.transmissionThreshold));
        binding.etAlertThresholdDin.setText(formatThreshold(channel.alertThreshold));
        binding.etAlertThresholdIso.setText(formatThreshold(channel.alertThreshold));
    }

    /**
     * A step never takes the threshold below 0.
     */
    private void stepThreshold(EditText field, BigDecimal step, boolean transmission) {
        BigDecimal current = BigDecimal.valueOf(transmission ? channel.transmissionThreshold : channel.alertThreshold);
        BigDecimal next = current.add(step);
        if (next.signum() < 0) next = BigDecimal.ZERO;
        field.setText(formatThreshold(next.doubleValue()));
    }

    private static String formatThreshold(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Raw data storage is the raw-data scheduling mode: 1 stores raw data, 0 does not. (Guess: the
     * converter sends the scheduling mode and not the storage operating mode.)
     */
    private void setupSwitches() {
        binding.swAlertMode.setChecked(channel.alertMode);
        binding.swRawDataStorage.setChecked(channel.rawDataSchedulingMode != 0);
        viewModel.swAlertMode.setValue(channel.alertMode);
        viewModel.swRawDataStorage.setValue(channel.rawDataSchedulingMode != 0);
        binding.swAlertMode.setOnCheckedChangeListener((button, checked) -> {
            channel.alertMode = checked;
            viewModel.swAlertMode.setValue(checked);
            onConfigChanged();
        });
        binding.swRawDataStorage.setOnCheckedChangeListener((button, checked) -> {
            channel.rawDataSchedulingMode = checked ? 1 : 0;
            viewModel.swRawDataStorage.setValue(checked);
            onConfigChanged();
        });
    }

    /**
     * Alert-threshold rows follow the alert mode switch; the info blocks follow their switch.
     */
    private void onSwitchesChanged(Map.Entry<Boolean, Boolean> switches) {
        if (switches == null || channel == null) return;
        binding.clInfoAlertMode.setVisibility(Boolean.TRUE.equals(switches.getKey()) ? View.VISIBLE : View.GONE);
        binding.clInfoRawDataStorage.setVisibility(Boolean.TRUE.equals(switches.getValue()) ? View.VISIBLE : View.GONE);
        updateLayout();
    }

    private void updateLayout() {
        boolean ppv = channel.outputParameter == DynamicConfig.OutputParameter.PPV;
        boolean mtvv = channel.outputParameter == DynamicConfig.OutputParameter.MTVV;
        boolean output = ppv || mtvv;
        binding.clDynamicRange.setVisibility(ppv ? View.VISIBLE : View.GONE);
        binding.llTransmissionThresholdDin.setVisibility(ppv ? View.VISIBLE : View.GONE);
        binding.llTransmissionThresholdIso.setVisibility(mtvv ? View.VISIBLE : View.GONE);
        binding.llAlertMode.setVisibility(output ? View.VISIBLE : View.GONE);
        binding.llRawDataStorage.setVisibility(output ? View.VISIBLE : View.GONE);
        binding.llAlertThresholdDin.setVisibility(ppv && channel.alertMode ? View.VISIBLE : View.GONE);
        binding.llAlertThresholdIso.setVisibility(mtvv && channel.alertMode ? View.VISIBLE : View.GONE);
    }

    private void onConfigChanged() {
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }
}
