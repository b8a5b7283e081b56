package textfields;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigSisgeoLegacyConfigurationFragment;

/**
 * Watches the address delay field of {@link DigSisgeoLegacyConfigurationFragment}: after each change the screen re-checks its delays and
 * shows the delay warning as its header while either of them is not zero.
 */
public final class AddressDelayWatcher implements TextWatcher {

    public final DigSisgeoLegacyConfigurationFragment fragment;

    public AddressDelayWatcher(DigSisgeoLegacyConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        DigSisgeoLegacyConfigurationFragment.onDelayTextChanged(fragment);
    }
}
