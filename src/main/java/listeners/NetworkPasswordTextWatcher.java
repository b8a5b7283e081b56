package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.ui.fragments.NetworkIdFragment;

/**
 * Password field of the edge credentials step: hands the text to the view model and re-checks
 * whether Next may be enabled.
 */
public final class NetworkPasswordTextWatcher implements TextWatcher {
    public final NetworkIdFragment fragment;

    public NetworkPasswordTextWatcher(NetworkIdFragment fragment) {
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
        fragment.viewModel.edgePsw = s.toString();
        fragment.checkFieldsForEmptyValues();
    }
}
