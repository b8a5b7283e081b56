package app.input;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import java.util.regex.Pattern;

/**
 * Filter used for Input Fields in order to filter valid input numbers: a number with at most the
 * given decimals, checked against the text as it will be after the change.
 */
public final class PatternDigitsKeyListener extends DigitsKeyListener {

    public final Pattern pattern;

    public PatternDigitsKeyListener(int decimalLength) {
        super(false, decimalLength > 0);
        if (decimalLength > 0) {
            pattern = Pattern.compile("-?[0-9]*+((\\.[0-9]{0," + decimalLength + "})?)");
        } else {
            pattern = Pattern.compile("-?[0-9]*+");
        }
    }

    @SuppressWarnings("all")
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                        Spanned dest, int dstart, int dend) {
        CharSequence text = new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end);
        if (pattern.matcher(text).matches()) {
            return new SpannableStringBuilder(source, start, end);
        } else {
            return "";
        }
    }
}
