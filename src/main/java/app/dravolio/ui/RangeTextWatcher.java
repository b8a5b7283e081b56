/*
 * Keeps a warmup-time text field holding a whole number inside the range allowed for the channel's
 * warmup unit. An edit that is invalid is undone by writing the last accepted value back into the
 * field. After every edit, the watcher tells the fragment the warmup time changed and sets the
 * Done action from the view model's config check.
 */
package app.dravolio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Range;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.analog.AnalogChannelConfigurationFragment;

import app.sensor.analog.AnalogChannelModel;
import app.sensor.analog.AnalogRangeUnit;
import app.sensor.analog.AnalogWarmupModel;
import app.sensor.settings.SensorSettingsViewModel;

public final class RangeTextWatcher implements TextWatcher {
    public final AnalogChannelConfigurationFragment fragment;
    /**
     * Holds the last text that parsed as an integer and fell within range. It stays null until the
     * first such value is accepted.
     */
    public Integer lastValidValue;
    public final EditText editText;
    public final AnalogChannelModel settings;

    public RangeTextWatcher(AnalogChannelConfigurationFragment analogChannelConfigurationFragment, EditText editText, AnalogChannelModel channelSettings) {
        this.fragment = analogChannelConfigurationFragment;
        this.editText = editText;
        this.settings = channelSettings;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        String str = editText.getText().toString();
        // Empty text is left alone so the user can clear the field. Text equal to the last
        // accepted value is skipped, which also stops the setText below from repeating this work
        // when it fires the watcher again.
        if (!str.equals("") && !str.equals(String.valueOf(this.lastValidValue))) {
            try {
                int i = Integer.parseInt(str);
                // Range.contains includes both ends. For a unit other than MS, 511 is accepted,
                // while 512 or -1 leaves lastValidValue unchanged.
                if (new Range(0, this.settings.warmupTime.unit.equals(AnalogRangeUnit.MS) ? AnalogWarmupModel.MAX_WARMUP_MS : 511).contains(Integer.valueOf(i))) {
                    this.lastValidValue = Integer.valueOf(i);
                }
            } catch (NumberFormatException unused) {
                // Non-numeric input keeps the last valid value
            }
            // This handles both out-of-range and non-numeric text. For example, if "60" was
            // accepted and the user then types "600" under a non-MS unit, the field is restored to
            // "60" with the cursor at its end.
            if (!str.equals(String.valueOf(this.lastValidValue))) {
                editText.setText(String.valueOf(this.lastValidValue));
                editText.setSelection(String.valueOf(this.lastValidValue).length());
            }
        }
        AnalogChannelConfigurationFragment analogChannelConfigurationFragment = this.fragment;
        // This runs after every edit, including empty text and restored text, so the Done state
        // follows each change.
        AnalogChannelConfigurationFragment.notifyWarmupTimeChanged(analogChannelConfigurationFragment);
        SensorSettingsViewModel sensorSettingsViewModel = analogChannelConfigurationFragment.viewModel;
        sensorSettingsViewModel.setDoneEnabled(sensorSettingsViewModel.checkConfig());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
