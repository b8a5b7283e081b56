/*
 * Text watcher that checks an input field after each edit; only afterTextChanged does any work,
 * and the other two callbacks are empty.
 */
package app.baseadmin;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

/**
 * Shows the error message on the layout while the text is not an integer within [min, max].
 * A null bound is not checked.
 */
public final class RangeTextWatcher
        implements TextWatcher {
    public final TextInputLayout inputLayout;
    public final Integer min, max;
    public final String errorMessage;

    public RangeTextWatcher(Integer min, Integer max, TextInputLayout inputLayout, String errorMessage) {
        this.min = min;
        this.max = max;
        this.inputLayout = inputLayout;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable leaves whatever error is currently shown.
        if (editable != null) {
            // Empty, non-numeric or out-of-int-range text parses to null and so shows the error.
            Integer num = StringsKt.toIntOrNull(editable.toString());
            TextInputLayout inputLayout = this.inputLayout;
            // Bounds are inclusive: with min 1 and max 10, "0" and "11" show the error, while "1",
            // "5" and "10" clear it.
            if (num == null ||
                    (min != null && num < min) ||
                    (max != null && num > max)) {
                inputLayout.setError(errorMessage);
            } else
                inputLayout.setError(null);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
