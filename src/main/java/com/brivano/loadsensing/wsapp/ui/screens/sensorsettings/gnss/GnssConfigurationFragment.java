/*
 * Shows a GNSS node's configuration as base or rover (position, region, warmup, installation mode)
 * and sends it back as four configuration messages. Once node info arrives, it observes the node's
 * base position, correction channel and correction key reports from the shared
 * SensorSettingsViewModel. The base position report builds currentConfig, the channel frequencies
 * are matched to a radio region table, and the screen shows those values. Stored base nodes from
 * BaseNodeViewModel fill the base id spinner, where index 0 stands for the node's own config and
 * other entries show a stored base. On Next, the shown fields become configToSend and the messages
 * are sent; once all are reported sent, the screen can store the shown values as a base node, then
 * moves to the sync step after a short delay.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.gnss;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.NodeInfo;
import com.brivano.loadsensing.wsapp.models.SensorModel;
import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;
import com.brivano.ls.lib.config.radios.RadioForGnss;
import com.brivano.ls.lib.nodes.gnss.GnssBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.WelriRa;
import com.brivano.ls.lib.nodes.gnss.GnssConfigured;
import com.brivano.ls.lib.nodes.gnss.GnssConfiguredBuilder;
import com.brivano.ls.lib.nodes.gnss.GnssCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.GnssNode;
import com.brivano.ls.lib.nodes.gnss.SensorBasePositionConfig;
import com.brivano.ls.lib.nodes.gnss.SensorConfigGnss;
import com.brivano.ls.lib.nodes.gnss.SensorCorrChConfig;
import com.brivano.ls.lib.nodes.gnss.SensorCorrKeysConfig;

import app.basenode.BaseNode2;
import app.basenode.BaseNodeDataBuilder;

import app.databinding.GnssConfigurationBinding;

import app.di.AppComponent2;

import app.ui.base.BaseFragment;

import welrira.GnssConfigurationModel;
import welrira.GnssType;

import app.ui.helpers.FragmentNavigator;
import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import app.ui.gnss.BaseNodeSpinnerListener;
import app.ui.gnss.GnssResultCallback;
import listeners.GnssTimePickerCallback;
import app.ui.gnss.IntSpinnerListener;

import timber.log.Timber;

import gnss.payload.ChannelConfig;

import selection.RadioButtonListener;

import app.sensor.settings.SensorSettingsViewModel;
import app.sensor.settings.SettingsScreenStep;

import app.baseadmin.BaseNodeViewModel;

import warmup.WarmupOption;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * As a RadioButtonListener it only records the clicked index in selectedRadioIndex, which later
 * becomes the first value of configToSend.
 */
public class GnssConfigurationFragment extends BaseFragment implements RadioButtonListener {

    /**
     * The zone is fixed to UTC so the formatter can also format an Instant, which carries no zone
     * of its own.
     */
    private static final DateTimeFormatter DATE_FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    /**
     * Both view models come from the activity's ViewModelProvider in onAttach, so their LiveData
     * and state are shared with the host activity and other fragments of that activity.
     */
    public SensorSettingsViewModel viewModel;
    public BaseNodeViewModel nodeViewModel;

    @Inject
    public ViewModelFactory viewModelFactory;
    public FragmentNavigator navigator;

    /**
     * Null from onDestroyView until the next onCreateView; updateInfoAboutNodeId checks it because
     * a base node lookup can finish after the view is gone.
     */
    public GnssConfigurationBinding binding;
    public NodeInfo nodeInfo;
    /**
     * Set in setupNodeObservers only when the sensor configuration is a GnssConfigurationModel;
     * observeBasePositionConfiguration and generateAndSendGnssGeneralConfig read it without a null
     * check.
     */
    public GnssConfigurationModel nodeSettings;
    public ArrayAdapter baseIdAdapter;
    /**
     * Last received configs from the node; their cfgVersion and rfu values are copied into the
     * outgoing messages, and corrKeysConfig is sent back as received.
     */
    public GnssBasePositionConfig basePositionConfig;
    public GnssCorrChConfig corrChConfig;
    public SensorCorrKeysConfig corrKeysConfig;
    @Inject
    public MaterialDatePicker.Builder datePickerBuilder;

    public GnssType gnssType;

    /**
     * Built from the node's base position report; the spinner's index 0 label and the Next flow
     * both use its base node id.
     */
    public GnssConfigured currentConfig;
    /**
     * Built from the on-screen fields in obtainCurrentDataToPass; stays null until Next is pressed
     * with filled fields.
     */
    public GnssConfigured configToSend;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Index 0 is always a "Current Config" label, later entries are stored base node ids;
     * updateBaseIdDropdown rebuilds the whole list each time.
     */
    public final ArrayList<String> baseNodeIds = new ArrayList<>(
            Collections.singletonList("Current Config"));

    public int sampleOffset;

    /**
     * Frequency table of the region that matched the node's channels; copied into
     * channelFrequencies whenever the current config is shown.
     */
    public long[] regionFrequencies;

    /**
     * Must hold at least eight entries when Next is pressed, since generateAndSendCorrChConfig
     * reads indexes 0 to 7; filled from regionFrequencies or from a shown base node.
     */
    public long[] channelFrequencies;

    public boolean baseMode;

    public static GnssConfigurationFragment getInstance() {
        return new GnssConfigurationFragment();
    }

    /**
     * Spinner index of the chosen base entry, set by onRadioButtonClicked and checkIfNodeIdExist.
     */
    public Integer selectedRadioIndex = 0;
    /**
     * Read by BaseNodeSpinnerListener; set true at view creation, on resume and after navigating
     * on.
     */
    public boolean suppressSelectionEvent = true;

    public GnssConfigurationFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Without an activity there is no application component, view model store or fragment
        // manager, so attaching fails here.
        Objects.requireNonNull(activity);
        App application = (App) activity.getApplication();
        AppComponent2 appComponent =
                (AppComponent2) application.getAppComponent();
        // Must run before the view model lookups below, since viewModelFactory is filled by this
        // injection.
        appComponent.inject(this);


        viewModel = new ViewModelProvider(activity, viewModelFactory).get(
                SensorSettingsViewModel.class);
        nodeViewModel = new ViewModelProvider(activity, viewModelFactory).get(
                BaseNodeViewModel.class);
        navigator = new FragmentNavigator(activity,
                activity.getSupportFragmentManager());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = GnssConfigurationBinding.inflate(inflater, container, false);

        // setupNodeObservers writes to binding, so it follows inflate; it also sets gnssType,
        // which setRadioButtons reads further down.
        nodeViewModel.requestNodeInfo();
        setupNodeObservers();

        if (getActivity() != null) {
            // The host must be SensorSettingsActivity, otherwise this cast throws.
            getActivity().runOnUiThread(((SensorSettingsActivity) getActivity())::changeTextBtnNext);
        }
        suppressSelectionEvent = true;
        // The result arrives through the base nodes observer registered in setupNodeObservers.
        nodeViewModel.getAllBaseNodes();
        setupConfigObserver();
        setRadioButtons();
        setDropdownWarmup();

        // Only true values start the send flow; see onNextClicked.
        viewModel.nextClickedLiveData.observe(getViewLifecycleOwner(), this::onNextClicked);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rearms the flag after returning to this screen.
        suppressSelectionEvent = true;
    }

    /**
     * Each builder reads configToSend or the last received config, so obtainCurrentDataToPass must
     * run first; messages go in the order general, base position, channels, keys.
     */
    public void sendConfigurationMessages() {
        generateAndSendGnssGeneralConfig();
        generateAndSendBasePositionConfig();
        generateAndSendCorrChConfig();
        viewModel.sendGnssCorrKeysConfig(corrKeysConfig);
    }

    /**
     * Linear search that stops at the first match. Index 0 is always the "Current Config" label,
     * so a stored id sits at 1 or above. Besides BaseNodeSpinnerListener, which clears it after
     * each selection, suppressSelectionEvent is cleared only here, just before this code changes
     * the selection itself. If the id is not found in base mode, an alert is
     * shown and OK cancels the settings flow.
     */
    private void checkIfNodeIdExist(String currentNodeId) {

        // -1 marks "not found", since 0 is a valid index for the label.
        int index = -1;
        for (int i = 0; i < baseNodeIds.size(); i++) {
            if (baseNodeIds.get(i).equals(currentNodeId)) {
                index = i;
                break;
            }
        }

        // Without an adapter the spinner has no entries yet, so the lookup is treated like a miss.
        if (index >= 0 && baseIdAdapter != null) {
            suppressSelectionEvent = false;
            binding.baseIdSpinner.setSelection(index);
            selectedRadioIndex = index;
            // The id must be numeric text or parseInt throws; the stored base node comes back
            // through GnssResultCallback.
            nodeViewModel.getBaseNodeByIdJava(
                    Integer.parseInt(currentNodeId),
                    new GnssResultCallback(this, 0)
            );
        } else {

            // In rover mode a missing id is silent and the fields keep their values.
            if(binding.typeBaseRadio.isChecked())
            {
                UiUtils.showInfoAlert(
                        requireContext(),
                        getString(R.string.error_gnss_base_id_not_found),
                        getString(R.string.error_gnss_base_id_not_found_explanation),
                        getString(R.string.ok),
                        null,
                        (dialog, which) -> viewModel.changeStageType(SettingsScreenStep.CANCEL),
                        null
                );
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The picker opens at the device's current hour and minute and hands the callback a "HH:mm:ss"
     * string with seconds fixed to zero.
     */
    private void setupTimePicker(GnssTimePickerCallback onTimeSelectedCallback) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        MaterialTimePicker invalidationTimePicker =
                new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_12H)
                        .setHour(hour)
                        .setMinute(minute)
                        .build();

        invalidationTimePicker.addOnDismissListener(dialogInterface -> {
        });

        invalidationTimePicker.addOnPositiveButtonClickListener(view -> {

            // The hour is 0 to 23 even on a 12-hour face; %02d pads, so 9:05 becomes "09:05:00".
            @SuppressLint("DefaultLocale")
            String fullTime =
                    String.format("%02d:%02d:00", invalidationTimePicker.getHour(), invalidationTimePicker.getMinute());
            onTimeSelectedCallback.onTimeSelected(fullTime);
        });

        // Skips showing when the picker is already added or the fragment is detached.
        if (!invalidationTimePicker.isAdded() && getActivity() != null) {
            invalidationTimePicker.show(getActivity().getSupportFragmentManager(),
                    "TAG_INVALIDATE_TIME_PICKER");
        }
    }

    /**
     * Keeps the keys so sendConfigurationMessages can send them back unchanged, and blanks the
     * corrections password held in currentConfig.
     */
    private void observeSensorCorrKeysConfig(SensorCorrKeysConfig sensorCorrKeysConfig) {
        corrKeysConfig = sensorCorrKeysConfig;

        if (currentConfig != null) {
            currentConfig.setCorrectionsPassword("");
        }
    }

    /**
     * Ignored until the base position report has built currentConfig, so corrChConfig also stays
     * unset when this report arrives first.
     */
    private void observeSensorCorrChConfig(SensorCorrChConfig sensorCorrChConfig) {
        if (currentConfig != null) {
            corrChConfig = sensorCorrChConfig.getGnssCorrChConfig();
            ArrayList<Double> freq = new ArrayList<>();
            // Frequencies become doubles only to compare them with the region tables as sets.
            for (ChannelConfig channelConfig : corrChConfig.getChannelStatus().values())
                freq.add((double) channelConfig.frequency);
            filterIfFrequenciesExistOnRegions(freq);
            updateInfoWithCurrentNodeConfigured();
        }
    }

    private void obtainCurrentDataToPass() {

        // Only read the fields once they hold values instead of the placeholder text
        if (!(binding.latitudeValue.getText().toString().equals("Latitude (°)"))) {

            // Latitude and longitude are written with Locale.ROOT, so Double.parseDouble sees a
            // dot separator; the warmup comes from the disabled warmup spinner's current item.
            configToSend = new GnssConfigured(selectedRadioIndex.toString(),
                    Double.parseDouble(binding.latitudeValue.getText().toString()),
                    Double.parseDouble(binding.longitudeValue.getText().toString()),
                    Double.parseDouble(binding.altitudeValue.getText().toString()),
                    Double.parseDouble(binding.accuracyValue.getText().toString()),
                    binding.warmupSpinner.getSelectedItem().toString(),
                    "0",
                    binding.regionValue.getText().toString(),
                    "", sampleOffset, "");
        }
    }

    /**
     * A false value does nothing; it marks the Next press as handled.
     */
    private void onNextClicked(boolean boolFromLiveData) {
        if (boolFromLiveData) {
            obtainCurrentDataToPass();
            sendConfigurationMessages();
        }
    }

    /**
     * The three reports are observed only once node info is known, and their order decides what is
     * shown: base position must come before the channel report.
     */
    private void onNodeInfoReceived() {
        final Observer<SensorBasePositionConfig> observeNodeBasePosition = config -> {
            observeBasePositionConfiguration(config);
        };

        final Observer<SensorCorrChConfig> observeCorrCh = config -> {
            observeSensorCorrChConfig(config);
        };

        final Observer<SensorCorrKeysConfig> observeCorrKeys = config -> {
            observeSensorCorrKeysConfig(config);
        };

        viewModel.sensorBasePositionLiveData.observe(getViewLifecycleOwner(), observeNodeBasePosition);
        viewModel.sensorCorrChLiveData.observe(getViewLifecycleOwner(), observeCorrCh);
        viewModel.sensorCorrKeysLiveData.observe(getViewLifecycleOwner(), observeCorrKeys);
    }

    private void observeBasePositionConfiguration(SensorBasePositionConfig sensorBasePositionConfig) {
        this.basePositionConfig = sensorBasePositionConfig.getGnssBasePositionConfig();

        // Reads nodeSettings, so the sensor configuration must have been a GnssConfigurationModel;
        // warmup is always set to 10 here, whatever the node reported.
        currentConfig = new GnssConfiguredBuilder().setBaseNodeId(
                        String.valueOf(basePositionConfig.getBaseNodeId()))
                .setLatitude(basePositionConfig.getDecimalLatitude())
                .setLongitude(basePositionConfig.getDecimalLongitude())
                .setAltitude(basePositionConfig.getDecimalAltitude())
                .setAccuracy(basePositionConfig.getDecimalAccuracy())
                .setSampleOffset(String.valueOf(nodeSettings.sampleOffset))
                .setScheduling(String.valueOf(nodeSettings.correctionsChScheduling))
                .setWarmup(10)
                .setInvalidationDate(basePositionConfig.getInvalidationDateString())
                .createGnssConfigured();
        // The stored bases came first: list them again, so "Current Config" gets the id.
        if (baseIdAdapter != null) nodeViewModel.getAllBaseNodes();
    }

    /**
     * The stream copies baseNodeIds into a new list, so the adapter keeps that snapshot and later
     * changes to baseNodeIds need a new adapter.
     */
    private void setDropdownBaseId() {
        baseIdAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.item_text_options,
                Arrays.stream(baseNodeIds.toArray()).map(option -> (String) option).collect(Collectors.toList())

        );

        binding.baseIdSpinner.setAdapter(baseIdAdapter);
        binding.baseIdSpinner.setOnItemSelectedListener(new BaseNodeSpinnerListener(this));
    }

    private void setDropdownWarmup() {
        // Options are the WarmupOption values in enum order; updateInfoWithCurrentNodeConfigured
        // finds its entry by value.
        ArrayAdapter warmupAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.item_text_options,
                Arrays.stream(WarmupOption.values()).map(option -> option.getValue()).collect(Collectors.toList())
        );

        // The user cannot change the warmup; only code selects an entry.
        binding.warmupSpinner.setEnabled(false);
        binding.warmupSpinner.setClickable(false);
        binding.warmupSpinner.setFocusable(false);

        binding.warmupSpinner.setAdapter(warmupAdapter);
        binding.warmupSpinner.setOnItemSelectedListener(new IntSpinnerListener(this));
    }

    private void openInvalidateDatePicker(MaterialPickerOnPositiveButtonClickListener<Object> dateDialogPositiveButtonListener) {
        // The injected builder is reused, so each call resets its selection to now and its title
        // before building.
        datePickerBuilder
                .setSelection(Instant.now().toEpochMilli())
                .setTitleText(R.string.invalidation_date_start);

        MaterialDatePicker<Object> invalidationDatePicker = datePickerBuilder.build();
        invalidationDatePicker.addOnDismissListener(dialogInterface -> {
        });

        invalidationDatePicker.addOnPositiveButtonClickListener(dateDialogPositiveButtonListener);

        // Skips showing when the picker is already added or the fragment is detached.
        if (!invalidationDatePicker.isAdded() && getActivity() != null) {
            invalidationDatePicker.show(getActivity().getSupportFragmentManager(),
                    "TAG_INVALIDATE_DATE_PICKER");
        }
    }

    /**
     * Needs currentConfig, basePositionConfig and configToSend set. Example: latitude 41.123456789
     * gives 41123456789; altitude 123.4567 m gives 1234567 + 10000000 = 11234567, and any altitude
     * above -1000 m stays positive. The invalidation date is always sent as 0.
     */
    private void generateAndSendBasePositionConfig() {
        // Coordinates are sent as fixed-point integers; altitude carries a fixed positive offset
        SensorBasePositionConfig sensorBasePositionConfig = new SensorBasePositionConfig(new GnssBasePositionConfig.Builder()
                .setBaseNodeId(Integer.parseInt(getBaseNodeIdFromSpinner()))
                .setCfgVersion(basePositionConfig.getCfgVersion())
                .setRfu(basePositionConfig.getRfu())
                .setLatitude(Math.round(configToSend.getLatitude() * 1E09))
                .setLongitude(Math.round(configToSend.getLongitude() * 1E09))
                .setAltitude(Math.round(configToSend.getAltitude() * 10000.0 + 1E07))
                .setAccuracy(configToSend.getAccuracy())
                .setInvalidationDate(0L)
                .build());

        viewModel.sendGnssBasePositionConfig(sensorBasePositionConfig);
    }

    private void generateAndSendCorrChConfig() {
        // LinkedHashMap keeps CH0 to CH7 in insertion order; every channel is marked enabled with
        // the frequency at the same index.
        Map<GnssNode.FrequencyChannel, ChannelConfig> channelFrequencyMap = new LinkedHashMap<>();
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH0, new ChannelConfig(true, channelFrequencies[0]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH1, new ChannelConfig(true, channelFrequencies[1]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH2, new ChannelConfig(true, channelFrequencies[2]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH3, new ChannelConfig(true, channelFrequencies[3]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH4, new ChannelConfig(true, channelFrequencies[4]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH5, new ChannelConfig(true, channelFrequencies[5]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH6, new ChannelConfig(true, channelFrequencies[6]));
        channelFrequencyMap.put(GnssNode.FrequencyChannel.FREQUENCY_CH7, new ChannelConfig(true, channelFrequencies[7]));

        // Version and rfu come from the last received channel report, so it must have arrived
        // before Next.
        SensorCorrChConfig sensorCorrChConfig = new SensorCorrChConfig(new GnssCorrChConfig.Builder()
                .setCfgVersion(corrChConfig.getCfgVersion())
                .setRfu(corrChConfig.getRfu())
                .setChannelStatus(channelFrequencyMap)
                .build());

        viewModel.sendGnssCorrectedChannelConfig(sensorCorrChConfig);
    }

    private void generateAndSendGnssGeneralConfig() {

        // Mode is 0 for base and 1 for rover; installation mode is on only in base mode with the
        // box ticked, using a fixed period 20, offset 0 and length 1, and the corrections
        // scheduling is always 0.
        SensorConfigGnss sensorConfigGnss = new SensorConfigGnss(new WelriRa.Builder()
                .setCfgVersion(nodeSettings.cfgVersion)
                .setMode(binding.typeBaseRadio.isChecked() ? 0 : 1)
                .setStartBehavior(nodeSettings.startBehavior)
                .setSamplingEnabled(nodeSettings.samplingEnabled)
                .putConstellation(GnssNode.Constellations.GPS_QZSS, nodeSettings.constellationGps)
                .putConstellation(GnssNode.Constellations.GLONASS, nodeSettings.constellationGlonass)
                .putConstellation(GnssNode.Constellations.GALILEO, nodeSettings.constellationGalileo)
                .putConstellation(GnssNode.Constellations.BEIDOU, nodeSettings.constellationBeidou)
                .putConstellation(GnssNode.Constellations.NAVIC, nodeSettings.constellationNavic)
                .setSampleOffset(nodeSettings.sampleOffset)
                .setCorrectionsChScheduling(0)
                .setWarmup(configToSend.getWarmup())
                .setSampleDuration(nodeSettings.sampleDuration)
                .setSampleNowSamples(nodeSettings.sampleNowSamples)
                .setSampleNowFirstFixTimeout(nodeSettings.sampleNowFirstFixTimeout)
                .setSampleNowTimeout(nodeSettings.sampleNowTimeout)
                .setInstallationModeEnabled(binding.typeBaseRadio.isChecked() && binding.installationModeCheckBox.isChecked())
                .setInstallationModePeriod(20)
                .setInstallationModeOffset(0)
                .setInstallationModeLength(1)
                .setRfu(nodeSettings.rfu)
                .build());

        viewModel.sendGnssGeneralConfig(sensorConfigGnss);
    }

    private void setRadioButtons() {
        binding.typeBaseRadio.setOnClickListener(this::onGnssBaseClick);
        binding.typeRoverRadio.setOnClickListener(this::onGnssRoverClick);
        // A null gnssType counts as rover.
        baseMode = gnssType == GnssType.BASE;
        swapCardWithSwitch(!baseMode);
        binding.typeBaseRadio.setChecked(baseMode);
        binding.typeRoverRadio.setChecked(!baseMode);
        updateInfoWithCurrentNodeConfigured();
        // In base mode the node is its own base, so the base id cannot be picked.
        binding.baseIdSpinner.setEnabled(!baseMode);
    }

    /**
     * true means rover: the installation mode block is hidden; false shows it.
     */
    private void swapCardWithSwitch(boolean condition) {
        if (condition) {
            binding.installationModeTextBlock.setVisibility(View.GONE);
        } else {
            binding.installationModeTextBlock.setVisibility(View.VISIBLE);
        }
    }

    private void onGnssBaseClick(View v) {
        binding.typeBaseRadio.setChecked(true);
        binding.typeRoverRadio.setChecked(false);
        binding.baseIdSpinner.setEnabled(false);
        swapCardWithSwitch(false);
        // nodeInfo must already be set, which happens when the node info observer has fired.
        checkIfNodeIdExist(nodeInfo.nodeId);
    }

    private void onGnssRoverClick(View v) {
        binding.typeBaseRadio.setChecked(false);
        binding.typeRoverRadio.setChecked(true);
        binding.baseIdSpinner.setEnabled(true);
        swapCardWithSwitch(true);
        // Shows the node's own config again; does nothing until currentConfig exists.
        updateInfoWithCurrentNodeConfigured();
    }

    /**
     * GnssResultCallback's entry for a looked-up base node.
     */
    public static void updateInfoAboutNodeId(GnssConfigurationFragment fragment, BaseNode2 baseNode) {
        fragment.updateInfoAboutNodeId(baseNode);
    }

    /**
     * A base node picked in the base id spinner is shown the same way as a looked-up one.
     * (Guess: the second callback's body is not known apart from its name.)
     */
    public static void updateInfoAboutNodeIdAltFun(GnssConfigurationFragment fragment, BaseNode2 baseNode) {
        fragment.updateInfoAboutNodeId(baseNode);
    }

    /**
     * Picking the "Current Config" entry shows the node's own configuration again.
     */
    public static void restoreCurrentConfig(GnssConfigurationFragment fragment) {
        fragment.updateInfoWithCurrentNodeConfigured();
    }

    /**
     * Shows the base node's stored values and takes its frequencies as the channels to send.
     */
    private void updateInfoAboutNodeId(BaseNode2 baseNodes) {
        if(baseNodes != null && binding != null) {
            binding.latitudeValue.setText(String.format(Locale.getDefault(), "%s", baseNodes.latitude));
            binding.longitudeValue.setText(String.format(Locale.getDefault(), "%s", baseNodes.longitude));
            binding.altitudeValue.setText(String.format(Locale.getDefault(), "%s", baseNodes.altitude));
            binding.accuracyValue.setText(String.format(Locale.getDefault(), "%s", baseNodes.accuracy));
            binding.regionValue.setText(String.format(Locale.getDefault(), "%s", baseNodes.region));
            channelFrequencies = baseNodes.frequencies;
        }
    }

    private void updateInfoWithCurrentNodeConfigured() {
        if (currentConfig != null) {
            // Selects the "Current Config" entry so the spinner matches the values shown below.
            binding.baseIdSpinner.setSelection(0);
            // Nine decimals match the 1E09 scale used when sending, so 41.123456789 round-trips to
            // 41123456789.
            binding.latitudeValue.setText(String.format(Locale.ROOT, "%.9f",
                    currentConfig.getLatitude()));
            binding.longitudeValue.setText(String.format(Locale.ROOT, "%.9f",
                    currentConfig.getLongitude()));
            binding.altitudeValue.setText(String.format(Locale.getDefault(), "%s",
                    currentConfig.getAltitude()));
            binding.accuracyValue.setText(String.format(Locale.getDefault(), "%s",
                    currentConfig.getAccuracy()));

            ArrayAdapter adapter = (ArrayAdapter)
                    binding.warmupSpinner.getAdapter();
            // getPosition returns -1 when the warmup is not among the options, so the first entry
            // is used instead.
            int spinnerPosition = adapter.getPosition(currentConfig.getWarmup());
            if (spinnerPosition >= 0) {
                binding.warmupSpinner.setSelection(spinnerPosition);
            } else {
                binding.warmupSpinner.setSelection(0);
            }

            binding.regionValue.setText(String.format(Locale.getDefault(), "%s",
                    currentConfig.getRegion()));

            // Without a region match, channelFrequencies keeps whatever it held before.
            if (regionFrequencies != null) {
                channelFrequencies = regionFrequencies;
            }
        }
    }

    /**
     * Compares as sets, so order and duplicates are ignored: channels 868.1, 868.1, 868.3 match a
     * table holding just 868.1 and 868.3. There is no break, so the last matching region and table
     * win.
     */
    private void filterIfFrequenciesExistOnRegions(List<Double> freq) {
        for (RadioForGnss.RadioRegionGnss region : RadioForGnss.RadioRegionGnss.values()) {
            long[][] freqValues = RadioForGnss.RadioRegionGnss.getFrequencies(region);
            for (long[] longl : freqValues) {
                Set<Double> set = new HashSet<>();
                for (long value : longl) {
                    set.add((double) value);
                }
                // A match also writes the region name into currentConfig, which
                // updateInfoWithCurrentNodeConfigured then shows.
                if (set.equals(new HashSet<>(freq))) {
                    regionFrequencies = longl;
                    currentConfig.setRegion(region.getRegionName());
                }
            }
        }
    }

    private void setupNodeObservers() {

        final Observer<NodeInfo> onNodeInfoReceived = node -> {
            // Info without a node id is only logged, so the dependent observers are never
            // registered for it.
            if (node != null && node.nodeId != null) {
                Timber.d("Received node with %s", node.toString());
                nodeInfo = node;
                onNodeInfoReceived();
            } else {
                Timber.d("Node information is missing or invalid");
            }
        };

        final Observer<List<BaseNode2>> onBaseNodeReceived = baseNodes -> {
            // A null or empty list still builds the spinner once through
            // generateBaseNodeIdListWhenDatabaseIsEmpty.
            if (baseNodes != null && !baseNodes.isEmpty()) {
                updateBaseIdDropdown(baseNodes);
            } else {
                generateBaseNodeIdListWhenDatabaseIsEmpty();
            }
        };

        // The view model's LiveData is read untyped here, hence the cast to NodeInfo.
        nodeViewModel.getNodeInfo().observe(getViewLifecycleOwner(), node -> onNodeInfoReceived.onChanged((NodeInfo) node));
        SensorModel sensorModel = viewModel.getSensorConfiguration();
        if (sensorModel instanceof GnssConfigurationModel) {
            nodeSettings = (GnssConfigurationModel) sensorModel;
            // The checkbox starts from the stored settings and is read again when the general
            // config is built.
            binding.installationModeCheckBox.setChecked(nodeSettings.installationModeEnabled);
            gnssType = nodeSettings.getGnssType();
        }
        nodeViewModel.getBaseNodes().observe(getViewLifecycleOwner(), onBaseNodeReceived);
    }

    private void setupConfigObserver() {
        // Fires after the view model reports all four messages sent; null or false values are
        // ignored.
        final Observer<Boolean> allConfigsSent = allConfig -> {
            if (allConfig != null && allConfig) {
                executeOnNextAction();
            }
        };
        viewModel.allConfigsSent.observe(getViewLifecycleOwner(), allConfigsSent);
    }

    private void executeOnNextAction() {
        // currentConfig must be set here, since its id builds the label compared against.
        String nodeIdItemList = binding.baseIdSpinner.getSelectedItem().toString();
        String nodeIdCurrentConfig = "Current Config (" + currentConfig.getBaseNodeId() + ")";
        // When the node's own entry is selected, the user confirms before the shown values are
        // saved as that base node.
        if (nodeIdItemList.equals(nodeIdCurrentConfig)) {
            UiUtils.showInfoAlert(
                    requireContext(),
                    getString(R.string.update_current_gnss_node),
                    getString(R.string.same_config_gnss_node),
                    getString(R.string.ok),
                    null,
                    (dialog, which) -> {
                        // Store the values shown on screen as the base node before moving on
                        String baseNodeId = currentConfig.getBaseNodeId();
                        String latitude = binding.latitudeValue.getText().toString();
                        String longitude = binding.longitudeValue.getText().toString();
                        String altitude = binding.altitudeValue.getText().toString();
                        String accuracy = binding.accuracyValue.getText().toString();
                        String region = binding.regionValue.getText().toString();
                        BaseNodeDataBuilder builder = new BaseNodeDataBuilder();
                        builder.baseNodeId = baseNodeId;
                        builder.latitude = Double.valueOf(latitude);
                        builder.longitude = Double.valueOf(longitude);
                        builder.altitude = Double.valueOf(altitude);
                        // Accuracy is read as a whole number, latitude and the other coordinates
                        // as doubles, all from the visible text.
                        builder.accuracy = Integer.valueOf(accuracy);
                        builder.warmup = 10;
                        builder.sampleOffset = 0;
                        builder.region = region;
                        builder.profile = "default";
                        BaseNode2 baseNode = builder.setFrequencies(channelFrequencies).build();
                        // Navigation waits for the base node update to finish.
                        nodeViewModel.updateBaseNode(baseNode, updated -> {
                            viewModel.onNextUnclicked();
                            navigateToSyncConfigWithEdge();
                            suppressSelectionEvent = true;
                            return null;
                        });
                    },
                    null
            );
        } else {
            viewModel.onNextUnclicked();
            navigateToSyncConfigWithEdge();
            suppressSelectionEvent = true;
        }
        // Runs at once, before the dialog is answered, so the sent flags are cleared in both
        // branches.
        viewModel.resetAllSentConfigs();
    }

    private void updateBaseIdDropdown(List<BaseNode2> baseNodes) {
        // Cleared in place because the field is final; the adapter keeps its own copy, so a new
        // adapter follows.
        baseNodeIds.clear();
        if (currentConfig != null) {
            // Once the node's base id is known the label carries it, for example "Current Config
            // (42)".
            baseNodeIds.add("Current Config (" + currentConfig.getBaseNodeId() + ")");
        } else {
            baseNodeIds.add("Current Config");
        }
        for (BaseNode2 baseNode : baseNodes) {
            // A null id becomes an empty entry so list positions still line up with the base
            // nodes.
            String baseNodeId = baseNode.baseNodeId != null ? baseNode.baseNodeId : "";
            baseNodeIds.add(baseNodeId);
        }

        setDropdownBaseId();
        baseIdAdapter.notifyDataSetChanged();

        // Reselects the node's own base id in the new list, or reports it missing in base mode.
        if (currentConfig != null) {
            checkIfNodeIdExist(currentConfig.getBaseNodeId());
        }
    }

    private void generateBaseNodeIdListWhenDatabaseIsEmpty() {
        // Acts only while the list still holds the initial label alone, so an empty list after
        // real entries leaves them in place.
        if (baseNodeIds.size() == 1 && baseNodeIds.get(0).equals("Current Config")) {
            updateBaseIdDropdown(Collections.emptyList());
        }
    }

    /**
     * For the label "Current Config (42)" this returns "42"; any other entry is itself a base node
     * id.
     */
    private String getBaseNodeIdFromSpinner() {
        String nodeIdItemList = binding.baseIdSpinner.getSelectedItem().toString();
        String nodeIdCurrentConfig = "Current Config (" + currentConfig.getBaseNodeId() + ")";
        if (nodeIdItemList.equals(nodeIdCurrentConfig)) {
            return currentConfig.getBaseNodeId();
        } else {
            return binding.baseIdSpinner.getSelectedItem().toString();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's time zone and returns epoch seconds; unreadable
     * text becomes an IllegalArgumentException.
     */
    private static long convertToTimestamp(String dateTimeString) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        try {
            LocalDateTime dateTime = LocalDateTime.parse(dateTimeString, formatter);
            ZonedDateTime zonedDateTime = dateTime.atZone(ZoneId.systemDefault());
            return zonedDateTime.toEpochSecond();
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Error parsing date and time: " + e.getMessage());
        }
    }

    @Override
    public void onRadioButtonClicked(int radioIndex) {
        this.selectedRadioIndex = radioIndex;
    }

    /**
     * After 500 ms on the main thread it swaps in the sync screen without animation and moves the
     * flow to GNSS_SYNC_WITH_EDGE.
     */
    private void navigateToSyncConfigWithEdge() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Fragment fragment = new GnssNodeConfigurationSyncFragment();
            navigator.replaceFragmentWithoutAnimationBackStack(fragment,
                    R.id.fcv_sensor_settings);
            viewModel.changeStageType(SettingsScreenStep.GNSS_SYNC_WITH_EDGE);
        }, 500);

    }
}
