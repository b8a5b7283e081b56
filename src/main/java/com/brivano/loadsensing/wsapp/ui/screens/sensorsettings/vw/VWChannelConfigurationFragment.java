/*
 * Configures one VW node channel, held as a VWChannelConfig shared through the activity-scoped
 * SensorSettingsViewModel. The screen has an enabled switch, a sweep drop-down and start, end and
 * duration fields used for a custom sweep. onCreateView casts the configuration and sets the
 * visibility of the custom-sweep explanation, then setupView wires the switch, drop-down and
 * fields and reports the done and ralriNex states. The custom fields and the explanation are shown
 * only when the channel is enabled and the sweep is SWEEP_CUSTOM, and both the switch and sweep
 * handlers work this out again. Edits to the fields go through ChannelLimitWatcher into
 * onSaveInputs, which parses integers into config and rechecks done.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.vw.VWNode;

import app.ui.base.BaseFragment;

import app.databinding.ChannelConfigurationBinding;

import app.di.AppComponent2;

import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import app.sensor.settings.SensorSettingsViewModel;

import vwconfig.VWChannelConfig;

import app.settings.ChannelLimitWatcher;
import app.settings.DefaultDurations;

/**
 * Fragment to configure a channel of VWNode
 */
public class VWChannelConfigurationFragment extends BaseFragment {


    // --------------------------------------------------------------------------
    //                        VIEW BINDING
    // --------------------------------------------------------------------------

    public ChannelConfigurationBinding binding;
    @Inject
    public Context context;
    public FragmentActivity activity;
    public SensorSettingsViewModel viewModel;

    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * The same object as viewModel.sensorConfiguration; it is assigned in onCreateView.
     */
    public VWChannelConfig config;

    public static final DefaultDurations DEFAULT_DURATIONS = new DefaultDurations();

// --------------------------------------------------------------------------
//                        LIFE CYCLE
// --------------------------------------------------------------------------


    public VWChannelConfigurationFragment() {
    }

    public static VWChannelConfigurationFragment getInstance() {
        VWChannelConfigurationFragment f = new VWChannelConfigurationFragment();
        return f;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);

        //Get only once sensorSettingsViewModel so it is the same for all fragments
        viewModel = new ViewModelProvider(activity,
                viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ChannelConfigurationBinding.inflate(inflater, container, false);
        // Throws ClassCastException if the shared configuration is not a VWChannelConfig.
        config = (VWChannelConfig) viewModel.sensorConfiguration;
        // The sweep is compared by label here, while the other checks compare the enum values
        // directly.
        binding.llExplanationCustomSweep.setVisibility(config.sweep.getLabel().equals(
                VWNode.Sweep.SWEEP_CUSTOM.getLabel()) && config.enabled ?
                View.VISIBLE : View.GONE);
        setupView();
        return binding.getRoot();
    }

    // --------------------------------------------------------------------------
    //                        BUSINESS LOGIC
    // --------------------------------------------------------------------------

    private void setupView() {

        // The switch is set up first; its setChecked can call onSwitchChanged, which only needs
        // config and binding, and both are already set.
        setupSwitch();

        setupDropDown();

        setupInputs();

        viewModel.setDoneEnabled(viewModel.checkConfig());
        viewModel.setRalriNexEnabled(config.enabled);
    }

    private void setupSwitch() {
        binding.smStatus.setOnCheckedChangeListener(
                (compoundButton, b) -> onSwitchChanged(compoundButton, b)
        );
        binding.smStatus.setChecked(config.enabled);
    }

    private void setupDropDown() {
        // The labels are built in Sweep.values() order, so a list position equals the sweep's
        // ordinal. setupDropDown relies on this when it reads the current label, and
        // onSweepSelected relies on it when it maps a position back to a sweep.
        final List<String> sweeps = Stream.of(
                VWNode.Sweep.values()
        ).map(s -> this.getSweepLabel(s))
                .collect(Collectors.toList());

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_sweep_options, sweeps);
        ((AutoCompleteTextView) binding.tilSweep.getEditText()).setAdapter(adapter);
        ((AutoCompleteTextView) binding.tilSweep.getEditText()).
                setOnItemClickListener((parent, view, position, id) -> onSweepSelected(
                        parent,
                        view,
                        position,
                        id)
                );
        // Sweep choice is possible only while the channel is enabled.
        binding.tilSweep.setEnabled(config.enabled);

        // Indexes the label list by ordinal; false fills the field without filtering the
        // suggestions.
        final String sweepValue = sweeps.get(config.sweep.ordinal());
        ((AutoCompleteTextView) binding.tilSweep.getEditText()).setText(sweepValue, false);
    }

    private void setupInputs() {
        // The watchers are added before the texts are filled below, so the initial values also go
        // through ChannelLimitWatcher.
        binding.tilCustomStart.getEditText()
                .addTextChangedListener(new ChannelLimitWatcher(
                        this,
                        binding.tilCustomStart.getEditText(),
                        "START")
                );
        binding.tilCustomEnd.getEditText()
                .addTextChangedListener(new ChannelLimitWatcher(
                        this,
                        binding.tilCustomEnd.getEditText(),
                        "END")
                );
        binding.tilCustomDuration.getEditText()
                .addTextChangedListener(new ChannelLimitWatcher(
                        this,
                        binding.tilCustomDuration.getEditText(),
                        "DURATION"));

        // The custom inputs are shown only for an enabled channel whose sweep is SWEEP_CUSTOM.
        if (config.enabled && config.sweep.equals(VWNode.Sweep.SWEEP_CUSTOM)) {
            binding.llcInputs.setVisibility(View.VISIBLE);
        } else {
            binding.llcInputs.setVisibility(View.GONE);
        }

        // A null start, end or duration is shown as empty text.
        binding.tilCustomStart.getEditText().
                setText((String) Optional.ofNullable(config.start)
                        .map(Object::toString)
                        .orElse(""));
        binding.tilCustomEnd.getEditText().
                setText((String) Optional.ofNullable(config.end)
                        .map(Object::toString)
                        .orElse(""));
        binding.tilCustomDuration.getEditText().
                setText((String) Optional.ofNullable(config.duration)
                        .map(Object::toString)
                        .orElse(""));

    }

    /**
     * Visibility is computed from b before config.enabled is updated, so it does not depend on the
     * order of these writes.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {

        binding.tilSweep.setEnabled(b);
        binding.llcInputs.setVisibility(b && config.sweep.equals(VWNode.Sweep.SWEEP_CUSTOM) ? View.VISIBLE :
                View.GONE);
        binding.llExplanationCustomSweep.setVisibility(b && config.sweep.equals(VWNode.Sweep.SWEEP_CUSTOM) ? View.VISIBLE :
                View.GONE);
        config.enabled = Boolean.valueOf(b);
        binding.tilCustomStart.setEnabled(b);
        binding.tilCustomEnd.setEnabled(b);
        binding.tilCustomDuration.setEnabled(b);

        // Rechecks the configuration with the new enabled flag.
        viewModel.setDoneEnabled(viewModel.checkConfig());
        viewModel.setRalriNexEnabled(config.enabled);
    }

    /**
     * Each field is parsed on its own, and only the fields that parse overwrite the configuration.
     * For example, start "100", end "" and duration "x" update only start, to 100, and keep the
     * stored end and duration.
     */
    private void saveInputs() {
        Integer start = null, end = null, duration = null;
        try {
            start = Integer.parseInt(binding.tilCustomStart.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            // a text that is not a number keeps the stored value
        }
        try {
            end = Integer.parseInt(binding.tilCustomEnd.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            // a text that is not a number keeps the stored value
        }
        try {
            duration = Integer.parseInt(binding.tilCustomDuration.getEditText().getText().
                    toString());
        } catch (NumberFormatException e) {
            // a text that is not a number keeps the stored value
        }
        if (start != null) config.start = start;
        if (end != null) config.end = end;
        if (duration != null) config.duration = duration;

        // Done is rechecked even when no field parsed.
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private void onSweepSelected(AdapterView<?> parent,
                                 View view,
                                 int position,
                                 long id) {
        // A selection made while the channel is disabled is not stored, but the keyboard is still
        // hidden and done is still rechecked.
        if (config.enabled) {
            // Maps the list position back to a sweep, matching the ordinal order the labels were
            // built in.
            config.sweep = VWNode.Sweep.getSweepWithIdx(position);
            if (config.sweep.equals(VWNode.Sweep.SWEEP_CUSTOM)) {
                binding.llcInputs.setVisibility(View.VISIBLE);
                binding.llExplanationCustomSweep.setVisibility(View.VISIBLE);
            } else {
                binding.llcInputs.setVisibility(View.GONE);
                binding.llExplanationCustomSweep.setVisibility(View.GONE);
            }
        }

        UiUtils.hideKeyboard(activity);

        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private String getSweepLabel(VWNode.Sweep s) {
        // The custom sweep uses a fixed string; every other sweep's text is formatted from its
        // label and its start and end frequencies.
        if (s.equals(VWNode.Sweep.SWEEP_CUSTOM))
            return context.getString(R.string.sweep_option_custom);
        else return context.getString(R.string.sweep_option,
                s.getLabel(),
                s.getStartFreq(),
                s.getEndFreq());
    }

    // Called by ChannelLimitWatcher after it has checked a custom sweep field.
    public static void onSaveInputs(VWChannelConfigurationFragment fragment) {
        // Static entry point for the watcher, which reaches the private saveInputs through it.
        fragment.saveInputs();
    }

    // Sweep label mapping for IndexedFunction kind 3.
    public static String getSweepLabel(VWChannelConfigurationFragment fragment, VWNode.Sweep s) {
        // Static form of the private label mapping, taking the fragment whose context supplies the
        // strings.
        return fragment.getSweepLabel(s);
    }

}
