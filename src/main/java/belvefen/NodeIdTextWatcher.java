/*
 * Keeps a fragment's node id field in step with its text input. The submit button is enabled only
 * while the text is non-empty. Any entry above 1048575, or text that does not parse as an int, is
 * replaced by the last accepted id. Only afterTextChanged does any work.
 */
package belvefen;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivano.loadsensing.wsapp.ui.screens.belvefen.BelveFenFragment;

public final class NodeIdTextWatcher implements TextWatcher {

    public final BelveFenFragment fragment;

    public NodeIdTextWatcher(BelveFenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String nodeIdString = String.valueOf(s);
        boolean isValidFormat = !nodeIdString.isEmpty();
        fragment.binding.button.setEnabled(isValidFormat);
        if (isValidFormat) {
            fragment.binding.button.setAlpha(1.0f);
        } else {
            // The button is dimmed to 0.2 alpha while it is disabled.
            fragment.binding.button.setAlpha(0.2f);
        }

        // The text is re-read from the EditText. Because empty text skips parsing, clearing the
        // field leaves fragment.nodeId at its previous value.
        String inputText = fragment.binding.inputLayout.getEditText().getText().toString();
        if (!"".equals(inputText)) {
            int nodeId;
            try {
                nodeId = Integer.parseInt(inputText);
            } catch (NumberFormatException e) {
                // Text that is not numeric, or that overflows int, becomes MAX_VALUE so that it
                // falls into the revert branch below.
                nodeId = Integer.MAX_VALUE;
            }
            // largest accepted node id (0xFFFFF); larger input is reverted to the last valid id
            if (nodeId <= 1048575) {
                fragment.nodeId = nodeId;
            } else {
                // setText runs this watcher again. On that pass the text is the stored id, so it
                // parses within range with the same length and no further change is made.
                fragment.binding.inputLayout.getEditText().setText(String.valueOf(fragment.nodeId));
                fragment.binding.inputLayout.getEditText().
                        setSelection(String.valueOf(fragment.nodeId).length());
            }

            // Rewrites text whose form differs from the parsed id. For example, "007" parses to 7,
            // and lengths 3 and 1 differ, so the field becomes "7" with the cursor at the end.
            if (inputText.length() != String.valueOf(fragment.nodeId).length()) {
                fragment.binding.inputLayout.getEditText().setText(String.valueOf(fragment.nodeId));
                fragment.binding.inputLayout.getEditText().
                        setSelection(String.valueOf(fragment.nodeId).length());
            }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
