/*
 * Watches the network token field and, after every edit, sets the view model's Next-button flag
 * from whether the field holds any characters.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.ui.fragments.CloudV2NetworkTokenFragment;

/**
 * Network token field: Next is enabled only while the field holds text.
 */
public final class CloudV2NetworkTokenTextWatcher implements TextWatcher {
    public final CloudV2NetworkTokenFragment fragment;

    public CloudV2NetworkTokenTextWatcher(CloudV2NetworkTokenFragment fragment) {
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
        // Whitespace counts as text, so a field holding only spaces still enables Next.
        fragment.viewModel.setEnableNextButton(!s.toString().isEmpty());
    }
}
