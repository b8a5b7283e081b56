/*
 * Keeps a numeric channel field at or below the limit that the fragment's DEFAULT_DURATIONS map
 * holds for this watcher's key. Any other input is reverted to the last accepted value, or to
 * empty text if no value has been accepted yet. After every change, even one it reverts or
 * ignores, it asks the fragment to save its inputs and resets the Done button from the view
 * model's config check.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.vw.VWChannelConfigurationFragment;

public class ChannelLimitWatcher implements TextWatcher {

    public final VWChannelConfigurationFragment configurationFragment;
    public final EditText editText;
    public final String key;
    /**
     * The last value that passed the limit check; null until one does.
     */
    public Integer lastValue;

    public ChannelLimitWatcher(VWChannelConfigurationFragment configurationFragment,
                               EditText editText,
                               String key) {
        this.configurationFragment = configurationFragment;
        this.editText = editText;
        this.key = key;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //noinspection ConstantConditions
        String editString = editText.getText().toString();

        // should not be empty or equal to the last value
        //noinspection ConstantConditions
        if (!"".equals(editString) && !editString.equals(String.valueOf(lastValue))) {
            try {
                // should not exceed the limit for this key
                int editInt = Integer.parseInt(editString);
                // The key must be present in DEFAULT_DURATIONS. A missing key unboxes null and
                // throws out of this method, because only NumberFormatException is caught.
                int configuredChannels = (Integer) VWChannelConfigurationFragment.DEFAULT_DURATIONS.get(key);
                if (editInt <= configuredChannels) {
                    lastValue = editInt;
                }
            } catch (NumberFormatException nfe) {
                // Invalid - revert to last valid value
            }

            // With no valid value yet the field falls back to empty
            String lastText = lastValue == null ? "" : String.valueOf(lastValue);
            if (!editString.equals(lastText)) {
                // setText fires this watcher again, but the new text equals lastText, so the
                // nested call skips this block; the cursor then moves to the end of the text.
                editText.setText(lastText);
                editText.setSelection(lastText.length());
            }
        }
        VWChannelConfigurationFragment.onSaveInputs(configurationFragment);
        configurationFragment.viewModel.setDoneEnabled(configurationFragment.viewModel.checkConfig());
    }
}
