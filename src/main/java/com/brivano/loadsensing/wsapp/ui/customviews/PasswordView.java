/*
 * A titled text whose value starts masked; each tap on the view switches between masked and plain
 * text, and shown tracks which one is showing.
 */
package com.brivano.loadsensing.wsapp.ui.customviews;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * A titled password: shown masked until tapped, and masked again on the next tap.
 */
public class PasswordView extends TitledTextView {

    /**
     * Starts false to match the mask set in the constructor; writing the field directly does not
     * change the display.
     */
    public boolean shown = false;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Masking is set at creation, so the value never appears in plain text before the first
        // tap.
        valueText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        setOnClickListener(view -> toggle());
    }

    public void setPassword(CharSequence password) {
        setText(password);
    }

    private void toggle() {
        shown = !shown;
        // A null transformation method shows the raw text.
        valueText.setTransformationMethod(shown ? null : PasswordTransformationMethod.getInstance());
    }
}
