package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.dig.DigSisgeoV3ConfigurationFragment;

/**
 * Watches the warming delay field of {@link DigSisgeoV3ConfigurationFragment}: after each change the screen re-checks its delays and
 * shows the delay warning as its header while either of them is not zero.
 */
public final class WarmingDelayTextWatcher implements TextWatcher {

    public final DigSisgeoV3ConfigurationFragment fragment;

    public WarmingDelayTextWatcher(DigSisgeoV3ConfigurationFragment fragment) {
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
        DigSisgeoV3ConfigurationFragment.onDelayTextChanged(fragment);
    }
}
