package helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches two fields (the same watcher is added to both): after each change, runs onFilled when
 * both hold text and onEmpty when either is empty.
 */
public class FieldTextWatcher implements TextWatcher {
    public final TextInputLayout firstField;
    public final TextInputLayout secondField;
    public final Runnable onFilled;
    public final Runnable onEmpty;

    public FieldTextWatcher(TextInputLayout firstField, TextInputLayout secondField,
            Runnable onFilled, Runnable onEmpty) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.onFilled = onFilled;
        this.onEmpty = onEmpty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFilled(firstField) && isFilled(secondField)) {
            onFilled.run();
        } else {
            onEmpty.run();
        }
    }

    private static boolean isFilled(TextInputLayout field) {
        return field.getEditText() != null && !field.getEditText().getText().toString().isEmpty();
    }
}
