/*
 * Edits one pico channel configuration, held as a PicoChannelConfig shared through the
 * activity-scoped SensorSettingsViewModel. The screen has an enabled switch, an input type
 * drop-down, a warm-up drop-down and a button that shows a wiring image. onAttach injects and
 * fetches the view model, and onCreateView casts its sensorConfiguration and calls setupView,
 * which wires the widgets, sets the warm-up row's visibility and reports the done and ralriNex
 * states. Each handler writes its choice into config and calls viewModel.checkConfig again, so the
 * done state follows every edit. Turning the switch off disables both drop-downs and the wiring
 * button, and drop-down choices made while the channel is disabled are not stored.
 */
package com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.pnode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.ls.lib.nodes.pnode.PicoNode;

import app.ui.base.BaseFragment;

import app.databinding.FragmentPicoChannelConfigBinding;

import app.di.AppComponent2;

import app.ui.helpers.UiUtils;
import app.ui.helpers.ViewModelFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import picoconfig.PicoChannelConfig;

import sensorsettings.support.PicoInputDrawableMap;
import sensorsettings.support.PicoWarmup;

import app.sensor.settings.SensorSettingsViewModel;

/**
 * Fragment to configure the pico channels
 */
public class PicoChannelConfigurationFragment extends BaseFragment {


    // --------------------------------------------------------------------------
    //                        VIEW BINDING
    // --------------------------------------------------------------------------

    public FragmentPicoChannelConfigBinding binding;
    /**
     * Maps input types to wiring drawables; it is built with this fragment when the field is
     * initialised, before onAttach runs.
     */
    public final PicoInputDrawableMap inputDrawables = new PicoInputDrawableMap(this);
    public PicoChannelConfig config;
    /**
     * Injected application context, used for the adapters and strings; it is a separate field from
     * the parameter passed to onAttach.
     */
    @Inject
    public Context context;
    public FragmentActivity activity;
    public SensorSettingsViewModel viewModel;

    @Inject
    public ViewModelFactory viewModelFactory;


    // --------------------------------------------------------------------------
    //                        LIFECYCLE
    // --------------------------------------------------------------------------

    public PicoChannelConfigurationFragment() {
    }

    public static PicoChannelConfigurationFragment getInstance() {
        PicoChannelConfigurationFragment f = new PicoChannelConfigurationFragment();
        return f;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        AppComponent2 appComponent = (AppComponent2) ((App) activity.getApplication()).getAppComponent();
        appComponent.inject(this);

        //Get only once sensorSettingsViewModel so it is the same for all fragments
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(SensorSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentPicoChannelConfigBinding.inflate(inflater, container, false);
        // Throws ClassCastException if the shared configuration is not a PicoChannelConfig.
        config = (PicoChannelConfig) viewModel.sensorConfiguration;
        setupView();
        return binding.getRoot();
    }


    // --------------------------------------------------------------------------
    //                        BUSINESS LOGIC
    // --------------------------------------------------------------------------

    private void setupView() {
        // setupSwitch registers its listener before calling setChecked, so if the stored flag
        // differs from the switch's state, onSwitchChanged runs here; by then every binding field
        // it touches already exists.
        setupSwitch();
        setupDropDown();
        setupButtons();
        setupLayout();
        // Runs after setupWarmupDropDown has written a normalised warm-up value into config, so
        // checkConfig sees that value.
        viewModel.setDoneEnabled(viewModel.checkConfig());
        viewModel.setRalriNexEnabled(config.enabled);
    }

    private void setupDropDown() {
        setupInputTypeDropDown();
        setupWarmupDropDown();
    }

    private void setupButtons() {
        binding.btnWiring.setOnClickListener(b -> onWiringClicked(b));
        binding.btnWiring.setEnabled(config.enabled);
    }

    private void setupSwitch() {
        binding.smStatus.setOnCheckedChangeListener(
                (compoundButton, b) -> onSwitchChanged(compoundButton, b)
        );
        binding.smStatus.setChecked(config.enabled);
    }


    private void setupInputTypeDropDown() {
        // The channel is found by its label; if no channel matches, the drop-down gets an empty
        // list but still shows the current input type's text below.
        final List<String> inputTypes = Optional.ofNullable(PicoNode.ChannelId.getChannelIdByLabel(config.label))
                .map(PicoChannelConfigurationFragment::getInputTypeLabels)
                .orElse(Collections.emptyList());

        final ArrayAdapter<String> inputTypeAdapter = new ArrayAdapter<>(context, R.layout.item_text_options, inputTypes);

        ((AutoCompleteTextView) Objects.requireNonNull(binding.tilInputType.getEditText())).setAdapter(inputTypeAdapter);
        ((AutoCompleteTextView) binding.tilInputType.getEditText()).setOnItemClickListener(
                (parent, view, position, id) -> onInputTypeSelected(parent, view, position, id)
        );
        // The drop-down can be used only while the channel is enabled.
        binding.tilInputType.setEnabled(config.enabled);

        // Passing false to setText fills the field without filtering the suggestion list.
        final String inputValue = config.inputType.getLabel();
        ((AutoCompleteTextView) binding.tilInputType.getEditText()).setText(inputValue, false);

        // The pulse counter warning depends on the input type held when the view is built.
        if (config.inputType == PicoNode.InputType.PULSE_COUNTER) {
            binding.cvWarningMessage.setVisibility(View.VISIBLE);
            binding.tvWarningMessage.setText(R.string.pulse_counter_warning_message);
        } else {
            binding.cvWarningMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the channel's own order of input types, so a label's position in the drop-down matches
     * its position in getInputTypes.
     */
    public static List<String> getInputTypeLabels(PicoNode.ChannelId channelId) {
        return channelId
                .getInputTypes()
                .stream()
                .map(PicoNode.InputType::getLabel)
                .collect(Collectors.toList());
    }

    private void setupWarmupDropDown() {
        final List<String> warmupOptions = Arrays.stream(PicoWarmup.values())
                .map(e -> e.label)
                .collect(Collectors.toList());

        final ArrayAdapter<String> warmupAdapter = new ArrayAdapter<>(context, R.layout.item_text_options, warmupOptions);

        ((AutoCompleteTextView) Objects.requireNonNull(binding.tilWarmupTime.getEditText())).setAdapter(warmupAdapter);
        ((AutoCompleteTextView) binding.tilWarmupTime.getEditText()).setOnItemClickListener(
                (parent, view, position, id) -> onWarmupSelected(parent, view, position, id)
        );
        binding.tilWarmupTime.setEnabled(config.enabled);

        // getWarmupByValue returns an Optional, so map yields a nested Optional. The outer orElse
        // covers a null warmupMs, and the inner orElse covers a value that matches no PicoWarmup
        // entry. For example, both null and an unmatched value end up as DEFAULT.
        final PicoWarmup warmup = Optional.ofNullable(config.warmupMs)
                .map(PicoWarmup::getWarmupByValue)
                .orElse(Optional.of(PicoWarmup.DEFAULT))
                .orElse(PicoWarmup.DEFAULT);

        // Writes the resolved value back, so a null or unmatched warmupMs becomes DEFAULT's value
        // in the shared configuration before any selection is made.
        config.warmupMs = warmup.warmupMs;

        ((AutoCompleteTextView) binding.tilWarmupTime.getEditText()).setText(warmup.label, false);
    }

    private void setupLayout() {
        // The warm-up row is shown only for input types whose hasWarmup is true.
        binding.llcWarmupTime.setVisibility(config.inputType.hasWarmup() ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the enabled flag, the three controls and the view model's states in step with the
     * switch.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean b) {
        config.enabled = b;

        binding.tilInputType.setEnabled(b);
        binding.tilWarmupTime.setEnabled(b);
        binding.btnWiring.setEnabled(b);

        viewModel.setDoneEnabled(viewModel.checkConfig());
        viewModel.setRalriNexEnabled(config.enabled);
    }

    private void onWiringClicked(View view) {

        // Falls back to cable_default when the current input type has no mapped drawable.
        @DrawableRes int pinOutDrawableRes = inputDrawables.getOrDefault(config.inputType,
                R.drawable.cable_default);
        // The dialog is built on the view's context, not the injected application context; getView
        // must not be null here.
        UiUtils.showImageDialog(
                Objects.requireNonNull(getView()).getContext(),
                context.getString(R.string.wiring_title),
                pinOutDrawableRes
        );
    }

    private void onInputTypeSelected(AdapterView<?> parent,
                                     View view,
                                     int position,
                                     long id) {
        // The chosen label is mapped back to an InputType, and the warm-up row's visibility is
        // then updated for it.
        if (config.enabled) {
            final String inputTypeLabel = (String) parent.getItemAtPosition(position);
            config.inputType = PicoNode.InputType.getInputTypeByInputText(inputTypeLabel);
            setupLayout();
        }

        // The keyboard is hidden and done is rechecked even when the channel is disabled and
        // nothing was stored.
        UiUtils.hideKeyboard(activity);

        viewModel.setDoneEnabled(viewModel.checkConfig());
    }

    private void onWarmupSelected(AdapterView<?> parent,
                                  View view,
                                  int position,
                                  long id) {
        if (config.enabled) {
            // The adapter was built from PicoWarmup.values(), so the position is treated as an
            // index into that order; when getWarmupByIdx yields nothing, DEFAULT is used.
            final PicoWarmup warmup = PicoWarmup.getWarmupByIdx(position).orElse(PicoWarmup.DEFAULT);
            config.warmupMs = warmup.warmupMs;
            setupLayout();
        }

        UiUtils.hideKeyboard(activity);

        viewModel.setDoneEnabled(viewModel.checkConfig());
    }
}
