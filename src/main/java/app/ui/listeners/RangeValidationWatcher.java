/*
 * Parses each edit of a numeric field into parsedValue, then checks the offset against the current
 * first and second values. The result enables the button at full opacity or disables it dimmed to
 * 30 %.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Enables the button only while the entered values keep the offset within the (-90, 90) range.
 */
public final class RangeValidationWatcher implements TextWatcher {

    /**
     * Only written here; the range check reads firstValue and secondValue instead.
     */
    public final AtomicReference parsedValue;
    public final AtomicReference secondValue;
    public final AtomicReference firstValue;
    public final float offset;
    public final Button button;

    public RangeValidationWatcher(AtomicReference<Float> parsedValue, AtomicReference<Float> secondValue, AtomicReference<Float> firstValue, Float maxInit, float offset, Float minInit, Button button) {
        this.parsedValue = parsedValue;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
        this.offset = offset;
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!editable.toString().isEmpty() && !editable.toString().equals(".")) {
            try {
                // BigDecimal accepts forms like "-1.5" or ".5" and rejects "-" or "1-", which
                // leave parsedValue as it was.
                BigDecimal parsed = new BigDecimal(editable.toString());
                float value = parsed.floatValue();
                parsedValue.set(value);
            } catch (NumberFormatException e) {
                // Partial input such as "-" is not a number yet; keep the previous value.
            }
        }
        // Disables on "", on ".", on offset minus first at or beyond ±90, on offset plus first at
        // or below -90, and on offset plus second at or beyond ±90. Example: offset 80 with second
        // 10 gives 90 and disables; second 9.5 gives 89.5 and enables, if the other checks pass.
        if ((offset - (float) firstValue.get()) >= 90.0f || (offset - (float) firstValue.get()) <= -90.0f || (offset + (float) firstValue.get()) <= -90.0f || editable.toString().equals(".") || editable.toString().isEmpty() || (offset + (float) secondValue.get()) >= 90.0f || (offset + (float) secondValue.get()) <= -90.0f) {
            button.setEnabled(false);
            button.setAlpha(0.3f);
        } else {
            button.setEnabled(true);
            button.setAlpha(1f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
