package app.input;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import java.util.regex.Pattern;

/**
 * Filter used for Input Fields in order to filter valid input numbers
 */
public final class PatternDigitsKeyListener extends DigitsKeyListener {

    public final Pattern pattern;

    public PatternDigitsKeyListener(int decimalLength) {
        super(false, decimalLength > 0);
        if (decimalLength > 0) {
            pattern = Pattern.compile("" + (decimalLength - 1) + "})?)");
        } else {
            pattern = Pattern.compile("");
        }
    }

    @SuppressWarnings("all")
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend) {
        if (pattern.matcher(dest).matches()) {
            return new SpannableStringBuilder(source, start, end);
        } else {
            return "";
        }
    }
}
