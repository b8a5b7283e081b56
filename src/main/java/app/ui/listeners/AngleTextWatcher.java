/*
 * Keeps an inclination angle field in range while the user types, rolling rejected text back to
 * the last accepted number. After every edit it notifies the owning fragment and re-evaluates the
 * view model's done state. Accepted numbers are stored as Integer or as Float, depending on
 * whether a dot was typed.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.inc360alarm.INC360AlarmAxisConfigurationFragment;

import app.sensor.settings.SensorSettingsViewModel;

public final class AngleTextWatcher implements TextWatcher {
    public final INC360AlarmAxisConfigurationFragment fragment;
    public final EditText editText;
    /**
     * Last accepted number, null until a valid value is typed; its String.valueOf form is what the
     * field is reset to.
     */
    public Number lastValue;

    public AngleTextWatcher(INC360AlarmAxisConfigurationFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the last value within [-90, 90] and puts it back into the field when the typed text is not accepted.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = editText.getText().toString();

        // Intermediate input such as "", "12.", "-" or "-0" is left untouched so the user can keep
        // typing.
        if (!"".equals(text) && !text.endsWith(".") && !"-".equals(text) && !"-0".equals(text)) {
            // Text already showing lastValue needs no parsing; this is also what ends the re-entry
            // caused by setText.
            if (!text.equals(String.valueOf(lastValue))) {
                try {
                    Number value;
                    if (text.contains(".")) {
                        value = Float.parseFloat(text);
                    } else {
                        value = Integer.parseInt(text);
                    }

                    // An out-of-range value leaves lastValue unchanged, e.g. typing 100 after 45
                    // keeps 45.
                    if (value.floatValue() > 90 || value.floatValue() < -90) {
                    } else {
                        lastValue = value;
                    }
                } catch (NumberFormatException ignored) {
                }
                // setText fires this watcher again. That pass stops at the earlier checks
                // because the text is now empty or equals lastValue.
                if (!text.equals(String.valueOf(lastValue))) {
                    // Example: "100" with lastValue 45 becomes "45". Text is also normalised, so
                    // "07" becomes "7" and "1.50" becomes "1.5". With no accepted value yet, the
                    // field is cleared.
                    String restored = lastValue == null ? "" : String.valueOf(lastValue);
                    editText.setText(restored);
                    // Puts the caret at the end of the restored text.
                    editText.setSelection(restored.length());
                }
            }
        }

        // Runs on every change, including ignored intermediate input, so the fragment state and
        // done button follow each edit.
        INC360AlarmAxisConfigurationFragment.onAngleTextChanged(fragment);
        SensorSettingsViewModel viewModel = fragment.viewModel;
        viewModel.setDoneEnabled(viewModel.checkConfig());
    }
}
