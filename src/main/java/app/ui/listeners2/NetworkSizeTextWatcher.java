/*
 * Text watcher that acts only in onTextChanged: it parses the field as an int and passes it to the
 * network-size handler, or calls the cleared handler when there is nothing usable to parse.
 */
package app.ui.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.ui.fragments.NetworkSizeFragment;

public final class NetworkSizeTextWatcher implements TextWatcher {
    public final NetworkSizeFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public NetworkSizeTextWatcher(NetworkSizeFragment networkSizeFragment) {
        this.fragment = networkSizeFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        NetworkSizeFragment networkSizeFragment = this.fragment;
        // String.valueOf turns a null sequence into "null", which is not empty and then fails to
        // parse, so null also ends in the cleared handler.
        if (String.valueOf(charSequence).isEmpty()) {
            NetworkSizeFragment.onNetworkSizeCleared(networkSizeFragment);
        } else {
            int size;
            try {
                // Accepts a sign, so "-3" forwards -3; "12a" or a value above 2147483647 throws
                // and is treated like an empty field.
                size = Integer.parseInt(String.valueOf(charSequence));
            } catch (NumberFormatException e) {
                NetworkSizeFragment.onNetworkSizeCleared(networkSizeFragment);
                return;
            }
            NetworkSizeFragment.onNetworkSizeChanged(networkSizeFragment, size);
        }
    }
}
