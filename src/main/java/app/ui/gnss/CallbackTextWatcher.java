/*
 * Adapts an input callback to TextWatcher: every text change runs the stored Runnable without
 * looking at the text, and the before and after hooks do nothing. Equality, hashing and toString
 * depend only on that Runnable.
 */
package app.ui.gnss;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks.InputCallback;
import app.records.RecordBase;

import java.util.Arrays;

public final class CallbackTextWatcher extends RecordBase implements TextWatcher {
    public final Runnable callback;

    public CallbackTextWatcher(InputCallback inputCallback) {
        // The InputCallback must also be a Runnable, otherwise this cast throws
        // ClassCastException.
        this((Runnable) inputCallback);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    private CallbackTextWatcher(Runnable runnable) {
        this.callback = runnable;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.callback.run();
    }

    public final Runnable callback() {
        return this.callback;
    }

    @Override
    public final String toString() {
        Object[] values = {this.callback};
        // "b" splits into one name, so the output is "CallbackTextWatcher[b=" followed by the
        // callback's toString and then "]".
        String[] names = "b".length() == 0 ? new String[0] : "b".split(";");
        StringBuilder builder = new StringBuilder();
        builder.append(CallbackTextWatcher.class.getSimpleName());
        builder.append("[");
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element is 31 + h, where h is the callback's hash or 0 for null,
        // so the result is (31 + h) * 31 plus the class hash.
        return Arrays.hashCode(new Object[]{this.callback}) * 31 + CallbackTextWatcher.class.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns false for null, another class, or an unequal callback. Arrays.equals compares
        // the callbacks with equals and treats two nulls as equal.
        if (obj == null || CallbackTextWatcher.class != obj.getClass() || !Arrays.equals(new Object[]{this.callback}, new Object[]{((CallbackTextWatcher) obj).callback})) {
            return false;
        }
        return true;
    }
}
