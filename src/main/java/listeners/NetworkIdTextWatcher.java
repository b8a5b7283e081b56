package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.fragments.NetworkIdFragment;

/**
 * Network id field of the edge credentials step: a positive whole number is handed to the view
 * model; anything else marks the field with an error, which keeps Next disabled.
 * Guess: the accepted range (any positive int) is not known.
 */
public final class NetworkIdTextWatcher implements TextWatcher {
    public final NetworkIdFragment fragment;

    public NetworkIdTextWatcher(NetworkIdFragment fragment) {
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
        String text = s.toString();
        Integer networkId = null;
        try {
            networkId = Integer.valueOf(text);
        } catch (NumberFormatException e) {
            // left null: not a whole number
        }
        if (text.isEmpty() || (networkId != null && networkId > 0)) {
            fragment.binding.networkIdEditText.setError(null);
            fragment.viewModel.serverId = networkId;
        } else {
            fragment.binding.networkIdEditText.setError(fragment.getString(R.string.invalid_network_id));
            fragment.viewModel.serverId = null;
        }
        fragment.checkFieldsForEmptyValues();
    }
}
