/*
 * Drops any inserted chunk, typed or pasted, that holds a character other than a digit, ',' or
 * '-'; note that '.' is rejected, and a deletion, whose source range is empty, always passes.
 */
package app.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isDigit(c) && c != ',' && c != '-') {
                return "";
            }
        }
        return null;
    }
}
