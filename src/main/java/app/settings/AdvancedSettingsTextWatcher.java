package app.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWAdvancedSettingsFragment;

import timber.log.Timber;

public class AdvancedSettingsTextWatcher implements TextWatcher {

    public final VWAdvancedSettingsFragment advancedSettingsFragment;
    public Float lastValue;

    public AdvancedSettingsTextWatcher(VWAdvancedSettingsFragment advancedSettingsFragment) {
        this.advancedSettingsFragment = advancedSettingsFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText etSaveThreshold = advancedSettingsFragment.binding.tilMagnitude.getEditText();
        //noinspection ConstantConditions
        String editString = etSaveThreshold.getText().toString();
        boolean isValid = false;

        // should not be empty or ends with . (invalid because it is not complete)
        if (!"".equals(editString) && !editString.endsWith(".")) {
            // a value other than the last valid one is checked again
            if (lastValue == null || !editString.equals(lastValue.toString())) {
                try {
                    // should be within range
                    float editFloat = Float.parseFloat(editString);
                    if (editFloat > 0f && editFloat < 10000000f) {
                        // if value is valid, save it to last value
                        lastValue = editFloat;
                        isValid = true;
                    }
                } catch (NumberFormatException nfe) {
                    Timber.e(nfe);
                }
            } else {
                // the last valid value, typed again, is still valid
                isValid = true;
            }
        }

        VWAdvancedSettingsFragment.onSaveThresholdClicked(advancedSettingsFragment);
        advancedSettingsFragment.viewModel.setDoneEnabled(isValid);
    }
}
