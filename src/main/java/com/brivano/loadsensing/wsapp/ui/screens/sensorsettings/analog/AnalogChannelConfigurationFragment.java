/*
 * Edits the configuration of one analog channel, taken as an AnalogChannelModel from the
 * activity-scoped SensorSettingsViewModel's current sensorConfiguration. setupView wires an enable
 * switch, five drop-downs, the warmup time field and a wiring button. Each handler writes the
 * choice into channelConfig only while the channel is enabled, then asks the view model to recheck
 * the config and update the done button. Volt mode shows warmup and output power depending on the
 * input type. SIPI mode shows sensor count, sensor type and an explanation, and disables every
 * other channel of the node.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.models.SensorNodeModel;
import com.brivano.ls.lib.nodes.analog.AnalogNode.ChannelId;
import com.brivano.ls.lib.nodes.analog.AnalogNode.InputType;
import com.brivano.ls.lib.nodes.analog.AnalogNode.Mode;
import com.brivano.ls.lib.nodes.analog.AnalogNode.OutputPwrSupply;
import com.brivano.ls.lib.nodes.analog.AnalogNode.SipiSensorType;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.sensor.analog.AnalogChannelModel;
import app.sensor.analog.AnalogRangeUnit;
import app.sensor.analog.AnalogWarmupModel;

import app.dravolio.ui.CableDrawableMap;
import app.dravolio.ui.RangeTextWatcher;

import app.sensor.settings.SensorSettingsViewModel;

import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import app.di.AppComponent2;

import app.databinding.FragmentAnalogChannelConfigBinding;

import app.ui.base.BaseFragment;

import javax.inject.Inject;

public class AnalogChannelConfigurationFragment extends BaseFragment {

    @Inject
    public ViewModelFactory viewModelFactory;
    public FragmentActivity activity;
    public FragmentAnalogChannelConfigBinding binding;
    public AnalogChannelModel channelConfig;
    public SensorSettingsViewModel viewModel;
    @Inject
    public Context context;
    /**
     * Lookup of wiring drawables by input type, used by the wiring dialog in volt mode.
     */
    public final CableDrawableMap wiringImages = new CableDrawableMap(this);

    public static AnalogChannelConfigurationFragment getInstance() {
        return new AnalogChannelConfigurationFragment();
    }

    // Called by the warmup time text watcher.
    public static void notifyWarmupTimeChanged(AnalogChannelConfigurationFragment fragment) {
        // Pushes each text change straight into channelConfig through saveInputs, so the done
        // button state follows every edit.
        fragment.saveInputs();
    }

    private void showWiringDialog(View view) {
        int wiringImage;

        // Volt mode picks a drawable for the current input type, falling back to cable_default
        // when the map has none. Any other mode uses the slope IPI drawable.
        if (channelConfig.mode.equals(Mode.MODE_VOLT)) {
            wiringImage = wiringImages.getOrDefault(channelConfig.inputType, R.drawable.cable_default);
        } else {
            wiringImage = R.drawable.cable_slope_ipi;
        }
        // Throws NullPointerException if the fragment has no view at that moment.
        UiUtils.showImageDialog(Objects.requireNonNull(getView()).getContext(), context.getString(R.string.wiring_title), wiringImage);
    }

    private void handleInputTypeSelected(List<String> labels, AdapterView<?> parent, View view, int position, long id) {

        // The extra label appended for channel 1 switches the channel to SIPI mode and disables
        // the other channels. Any other label sets volt mode and maps the position back to an
        // InputType, which relies on the labels being in InputType order. setupLayout then shows
        // or hides sections for the new mode.
        if (channelConfig.enabled) {
            if (labels.get(position).equals("DGSI Slope Serial HD IPI")) {
                channelConfig.mode = Mode.MODE_SIPI;
                setupSipiConfig();
            } else {
                channelConfig.mode = Mode.MODE_VOLT;
                channelConfig.inputType = InputType.getType(position);
            }
            setupLayout();
        }
        // The keyboard is hidden and the done state rechecked even when the channel is disabled
        // and nothing was stored.
        UiUtils.hideKeyboard(activity);
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private static Integer displayNumberOf(Integer channelNumSensors) {
        // Successor function for the sensor count list: starting at 0, it yields 0, 1, 2 and so
        // on.
        return channelNumSensors + 1;
    }

    private void handleNumSensorsSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored directly as the count. This holds because the labels are 0 to 16
        // in order, so position 5 is the label "5".
        if (channelConfig.enabled) channelConfig.numSensors = position;
        UiUtils.hideKeyboard(activity);
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private void handleOutputPowerSelected(AdapterView<?> parent, View view, int position, long id) {
        if (channelConfig.enabled) channelConfig.outputPower = OutputPwrSupply.getByIdx(position);
        UiUtils.hideKeyboard(activity);
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private void handleSensorTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (channelConfig.enabled) channelConfig.sensorType = SipiSensorType.getSensorType(position);
        UiUtils.hideKeyboard(activity);
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    /**
     * Sets enabled to false on each config entry whose key is not channel 1's label; values are
     * cast to SensorNodeModel.
     */
    private static void filterOutNonChannelOne(String channelLabel, Object sensorInfo) {
        if (!channelLabel.equals(ChannelId.CHANNEL_1.getLabel()))
            ((SensorNodeModel) sensorInfo).enabled = Boolean.FALSE;
    }

    private int getTilWarmupTime() {
        int warmupTime;
        // Empty or non-numeric text reads as 0, so a unit switch on a blank field stores 0.
        try {
            warmupTime = Integer.parseInt(binding.tilWarmupTime.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            warmupTime = 0;
        }
        return warmupTime;
    }

    private void handleSwitchToggled(CompoundButton compoundButton, boolean bIsChecked) {
        // Turning the switch off greys out every input and the wiring button but keeps the stored
        // values. The handlers ignore selections while enabled is false.
        channelConfig.enabled = bIsChecked;
        binding.tilInputType.setEnabled(bIsChecked);
        binding.tilWarmupTime.setEnabled(bIsChecked);
        binding.tilWarmupTimeUnits.setEnabled(bIsChecked);
        binding.tilOutputPower.setEnabled(bIsChecked);
        binding.tilNumSensors.setEnabled(bIsChecked);
        binding.tilTypeSensor.setEnabled(bIsChecked);
        binding.btnWiring.setEnabled(bIsChecked);
        viewModel.setDoneEnabled(viewModel.checkConfig());
        // setRalriNexEnabled follows the channel's enabled flag.
        viewModel.setRalriNexEnabled(channelConfig.enabled);
    }

    private void handleWarmupUnitSelected(List<String> labels, AdapterView<?> parent, View view, int position, long id) {
        if (channelConfig.enabled) {
            int warmupTime = getTilWarmupTime();
            String unit = labels.get(position);
            AnalogRangeUnit currentUnit = channelConfig.warmupTime.unit;
            // Converts the field's number into the chosen unit. Picking seconds when the unit was
            // milliseconds divides by 1000 with truncation, so 2500 becomes 2; picking seconds
            // again keeps the value. Picking milliseconds when the unit was seconds multiplies by
            // 1000 and caps at AnalogWarmupModel.MAX_WARMUP_MS, so 3 becomes 3000 unless the cap
            // is lower.
            if (unit.equals(AnalogRangeUnit.SEC.label)) {
                Integer timeMs = AnalogRangeUnit.SEC.equals(currentUnit) ? warmupTime : warmupTime / 1000;
                binding.tilWarmupTime.getEditText().setText(String.valueOf(timeMs));
                channelConfig.warmupTime = new AnalogWarmupModel(AnalogRangeUnit.SEC, timeMs);
            } else {
                // The unit changes before the text, so the field's range check takes the value in ms.
                Integer timeMs = AnalogRangeUnit.SEC.equals(currentUnit)
                        ? Math.min(warmupTime * 1000, AnalogWarmupModel.MAX_WARMUP_MS) : warmupTime;
                channelConfig.warmupTime = new AnalogWarmupModel(AnalogRangeUnit.MS, timeMs);
                binding.tilWarmupTime.getEditText().setText(String.valueOf(timeMs));
            }
        }
        UiUtils.hideKeyboard(activity);
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private void saveInputs() {
        Integer warmupTimeInput = null;
        try {
            // Empty or unparsable text leaves the stored warmup time untouched, unlike
            // getTilWarmupTime, which falls back to 0. A parsed value keeps whatever unit the
            // model already has.
            warmupTimeInput = Integer.parseInt(binding.tilWarmupTime.getEditText().getText().toString());
        } catch (NumberFormatException ignored) {
        }

        if (warmupTimeInput != null) {
            AnalogRangeUnit unit = channelConfig.warmupTime.unit;
            channelConfig.warmupTime = new AnalogWarmupModel(unit, warmupTimeInput);
        }
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private void setupButtons() {
        binding.btnWiring.setOnClickListener(view -> showWiringDialog(view));
        // At setup, the wiring button mirrors the channel's enabled state.
        binding.btnWiring.setEnabled(channelConfig.enabled);
    }

    private void setupDropDown() {
        setupInputTypeDropDown();
        setupOutputPowerDropDown();
        setupNumSensorsDropDown();
        setupSensorTypeDropDown();
        setupWarmupTimeUnitsDropDown();
    }

    private void setupInputTypeDropDown() {
        // Labels follow InputType declaration order, so a label's position equals its type's
        // ordinal. Only channel 1 gets the extra SIPI label, added at the end at position
        // InputType.values().length.
        List<String> labels = Arrays.stream(InputType.values()).map(InputType::getLabel).collect(Collectors.toList());
        String currentItem;
        if (channelConfig.label.equals(ChannelId.CHANNEL_1.getLabel())) {
            labels.add("DGSI Slope Serial HD IPI");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_text_options, labels);
        ((AutoCompleteTextView) Objects.requireNonNull(binding.tilInputType.getEditText())).setAdapter(adapter);
        ((AutoCompleteTextView) binding.tilInputType.getEditText())
                .setOnItemClickListener((parent, view, position, id) -> handleInputTypeSelected(labels, parent, view, position, id));
        binding.tilInputType.setEnabled(channelConfig.enabled);
        // In SIPI mode the shown text is that extra label; otherwise it is the label at the input
        // type's ordinal. setText is called with filtering off, so the drop-down list does not
        // open.
        if (!channelConfig.mode.equals(Mode.MODE_SIPI))
            currentItem = labels.get(channelConfig.inputType.ordinal());
        else
            currentItem = "DGSI Slope Serial HD IPI";
        ((AutoCompleteTextView) binding.tilInputType.getEditText()).setText(currentItem, false);
    }

    private void setupInputs() {
        // The watcher is added before the initial setText, so the starting value also passes
        // through it.
        binding.tilWarmupTime.getEditText().addTextChangedListener(new RangeTextWatcher(this,
                binding.tilWarmupTime.getEditText(),
                channelConfig));
        binding.tilWarmupTime.getEditText().setText(channelConfig.warmupTime.value.toString());
        binding.tilWarmupTime.setEnabled(channelConfig.enabled);
    }

    private void setupLayout() {

        // setupVoltView runs first, so warmup and output power are shown, hidden or reset for the
        // current mode before the SIPI-only sections are toggled.
        Mode mode = channelConfig.mode;

        setupVoltView();
        binding.llcNumSensors.setVisibility(mode.equals(Mode.MODE_SIPI) ? View.VISIBLE : View.GONE);
        binding.llcTypeSensor.setVisibility(mode.equals(Mode.MODE_SIPI) ? View.VISIBLE : View.GONE);
        binding.llExplanationSipi.setVisibility(mode.equals(Mode.MODE_SIPI) ? View.VISIBLE : View.GONE);

    }

    private void setupNumSensorsDropDown() {

        // Produces the 17 labels "0" to "16" for the sensor count.
        List<String> labels = Stream.iterate(0, AnalogChannelConfigurationFragment::displayNumberOf)
                .limit(17)
                .map(String::valueOf)
                .collect(Collectors.toList());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_text_options, labels);
        ((AutoCompleteTextView) binding.tilNumSensors.getEditText()).setAdapter(adapter);
        ((AutoCompleteTextView) binding.tilNumSensors.getEditText())
                .setOnItemClickListener((parent, view, position, id) -> handleNumSensorsSelected(parent, view, position, id));
        binding.tilNumSensors.setEnabled(channelConfig.enabled);

        ((AutoCompleteTextView) binding.tilNumSensors.getEditText()).setText(labels.get(channelConfig.numSensors), false);
    }

    private void setupOutputPowerDropDown() {
        List<String> labels = Arrays.stream(OutputPwrSupply.values()).map(OutputPwrSupply::getLabel).collect(Collectors.toList());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_text_options, labels);
        ((AutoCompleteTextView) binding.tilOutputPower.getEditText()).setAdapter(adapter);
        ((AutoCompleteTextView) binding.tilOutputPower.getEditText())
                .setOnItemClickListener((parent, view, position, id) -> handleOutputPowerSelected(parent, view, position, id));
        binding.tilOutputPower.setEnabled(channelConfig.enabled);
        // This runs before the current value is shown. When the input type has no configurable
        // supply, the display therefore shows the reset to _0V.
        setupVoltView();
        ((AutoCompleteTextView) binding.tilOutputPower.getEditText()).setText(labels.get(channelConfig.outputPower.ordinal()), false);
    }

    private void setupSensorTypeDropDown() {
        List<String> labels = Arrays.stream(SipiSensorType.values()).map(SipiSensorType::getLabel).collect(Collectors.toList());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_text_options, labels);
        ((AutoCompleteTextView) binding.tilTypeSensor.getEditText()).setAdapter(adapter);
        ((AutoCompleteTextView) binding.tilTypeSensor.getEditText())
                .setOnItemClickListener((parent, view, position, id) -> handleSensorTypeSelected(parent, view, position, id));
        binding.tilTypeSensor.setEnabled(channelConfig.enabled);
        ((AutoCompleteTextView) binding.tilTypeSensor.getEditText()).setText(labels.get(channelConfig.sensorType.ordinal()), false);
    }

    private void setupSipiConfig() {
        // In SIPI mode every channel other than channel 1 is disabled.
        if (channelConfig.mode.equals(Mode.MODE_SIPI)) {
            // Writes to the view model's node-wide config, so the change reaches the other
            // channels, not only this one.
            viewModel.nodeSensorSettings.getConfig().forEach((channelLabel, sensorInfo) ->
                    filterOutNonChannelOne(channelLabel, sensorInfo));
        }
    }

    private void setupSwitch() {
        binding.smStatus.setOnCheckedChangeListener((compoundButton, bIsChecked)
                -> handleSwitchToggled(compoundButton, bIsChecked));
        // The listener is set first, so restoring the checked state also runs handleSwitchToggled
        // whenever that changes the switch, enabling or disabling the inputs to match.
        binding.smStatus.setChecked(channelConfig.enabled);
    }

    private void setupView() {
        // Order matters: the switch and drop-downs fill from channelConfig before setupLayout
        // decides visibility. The done and RalriNex states are computed last, from the finished
        // setup.
        setupSwitch();
        setupDropDown();
        setupInputs();
        setupButtons();
        setupLayout();
        viewModel.setDoneEnabled(viewModel.checkConfig());
        viewModel.setRalriNexEnabled(channelConfig.enabled);
    }

    private void setupVoltView() {
        if (channelConfig.mode.equals(Mode.MODE_VOLT)) {
            InputType type = channelConfig.inputType;

            // Input types without warmup get their warmup reset to 0 in both the field and the
            // model, keeping the unit. Types without a configurable supply are reset to _0V.
            // Hidden values are reset rather than kept.
            if (type.isWarmup()) {
                binding.llcWarmupTime.setVisibility(View.VISIBLE);
            } else {
                binding.tilWarmupTime.getEditText().setText("0");
                channelConfig.warmupTime = new AnalogWarmupModel(channelConfig.warmupTime.unit, 0);
                binding.llcWarmupTime.setVisibility(View.GONE);
            }

            if (type.isConfPowerSupplyConfigurable()) {
                binding.llcOutputPower.setVisibility(View.VISIBLE);
            } else {
                ((AutoCompleteTextView) binding.tilOutputPower.getEditText()).setText(OutputPwrSupply._0V.getLabel(), false);
                channelConfig.outputPower = OutputPwrSupply._0V;
                binding.llcOutputPower.setVisibility(View.GONE);
            }
        } else {
            // Outside volt mode, both sections are hidden but their values are left as they are.
            binding.llcWarmupTime.setVisibility(View.GONE);
            binding.llcOutputPower.setVisibility(View.GONE);
        }
    }

    private void setupWarmupTimeUnitsDropDown() {
        // Labels are in AnalogRangeUnit order, and the current unit is shown by its label.
        List<String> labels = Stream.of(AnalogRangeUnit.values()).map(unit -> unit.label).collect(Collectors.toList());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_text_options, labels);
        ((AutoCompleteTextView) binding.tilWarmupTimeUnits.getEditText()).setAdapter(adapter);
        ((AutoCompleteTextView) binding.tilWarmupTimeUnits.getEditText())
                .setOnItemClickListener((parent, view, position, id) -> handleWarmupUnitSelected(labels, parent, view, position, id));
        binding.tilWarmupTimeUnits.setEnabled(channelConfig.enabled);
        ((AutoCompleteTextView) binding.tilWarmupTimeUnits.getEditText()).setText(channelConfig.warmupTime.unit.label, false);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);
        // Injection fills viewModelFactory and context, so it must come before this lookup. The
        // view model is activity-scoped, so any fragment of the activity asking the same provider
        // shares it.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentAnalogChannelConfigBinding.inflate(inflater, container, false);
        // channelConfig must be set before setupView, and the view model's current configuration
        // must be an AnalogChannelModel or this cast throws.
        channelConfig = (AnalogChannelModel) viewModel.sensorConfiguration;
        setupView();
        return binding.getRoot();
    }
}
