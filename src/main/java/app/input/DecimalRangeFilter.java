/*
 * Accepts or rejects each edit to a decimal input field by building the text the field would hold
 * afterwards and checking it against a digit pattern and an inclusive min/max range. Each check
 * posts a code to errorMessage: 0 when the edit is kept, 1 when the value is in range but has too
 * many digits, and 2 when it is out of range. Text that does not parse as a float is rejected
 * without posting a code.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import timber.log.Timber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filter used for Input Fields in order to filter valid input decimal numbers
 * Limitations on max digits and range values
 */
public final class DecimalRangeFilter implements InputFilter {

    public final float min;
    public final float max;
    public final int sensorIOLimit;
    public final Pattern pattern;
    public final MutableLiveData<Integer> errorMessage = new MutableLiveData<>();
    public final int decimalDigits;

    public DecimalRangeFilter(String min, String max, String sensorIOLimit, String decimalDigits) {
        this.min = Float.parseFloat(min);
        this.max = Float.parseFloat(max);
        this.sensorIOLimit = Integer.parseInt(sensorIOLimit);
        this.decimalDigits = Integer.parseInt(decimalDigits);
        // Example with 3 integer and 2 decimal digits: 123.45 and 12. match, but 1234 and 1.234 do
        // not, and a sign or an exponent never matches.
        pattern = Pattern.compile(
                "[0-9]{0,"+ sensorIOLimit +"}(\\.[0-9]{0,"+ decimalDigits +"})?");
    }

    public DecimalRangeFilter(float min, float max, int sensorIOLimit, int decimalDigits) {
        this.min = min;
        this.max = max;
        this.sensorIOLimit = sensorIOLimit;
        this.decimalDigits = decimalDigits;
        pattern = Pattern.compile(
                "[0-9]{0," + sensorIOLimit + "}(\\.[0-9]{0," + decimalDigits + "})?");
    }

    private boolean isInRange(float min, float max, float value) {
        return value >= min && value <= max;
    }

    // Builds the resulting text and checks it against the digit pattern and the range
    @SuppressWarnings("all")
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

            try {
                // Removes the replaced range dstart..dend from the old text, then inserts source
                // at dstart. For example, old text 12.5 with dstart 2, dend 2 and source 0 gives
                // 120.5.
                String destBefore = dest.toString().substring(0, dstart);
                String destAfter = dest.toString().substring(dend, dest.toString().length());
                String destFull = destBefore + destAfter;
                String destNew = destFull.substring(0, dstart) + source.toString() + destFull.substring(dstart, destFull.length());
                Matcher matcher = pattern.matcher(destNew);
                // Parsing runs before the pattern check, so empty text or a lone dot throws
                // NumberFormatException and the edit is refused.
                boolean isInRange = isInRange(min, max, Float.parseFloat(destNew));

                if (isInRange) {
                    if (matcher.matches()) {
                        errorMessage.postValue(0);
                        // Returning null keeps the edit as typed; returning an empty string drops
                        // it.
                        return null;
                    } else {
                        errorMessage.postValue(1);
                        return "";
                    }
                } else {
                    errorMessage.postValue(2);
                    return "";
                }
            } catch (NumberFormatException nfe) {
                Timber.e(nfe);
            }
            return "";
    }

    public LiveData<Integer> getErrorMessage() {
        return errorMessage;
    }

    public float getMax() {
        return max;
    }

    public int getMaxDecimalDigits() {
        return decimalDigits;
    }

    public int getMaxIntegerDigits() {
        return sensorIOLimit;
    }
}
