/*
 * Accepts an edit to an integer input field only if the text after the edit parses as an int
 * inside the range. It posts true or false to isValid for every edit, rejected ones included.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import timber.log.Timber;

/**
 * Only allows for valid values to be introduced in Input Fields
 */
public final class IntRangeFilter implements InputFilter {
    public final int min;
    public final int max;
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>();

    public IntRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public IntRangeFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @SuppressWarnings("all")
    private boolean isInRange(int minR, int maxR, int input) {
        // Bounds may come in either order: min 10 with max 1 checks 1 to 10 inclusive. Equal
        // bounds take the else branch and accept only that one value.
        if (maxR > minR)
            return (input >= minR) && (input <= maxR);
        else
            return (input >= maxR) && (input <= minR);
    }

    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

            try {
                String destBefore = dest.toString().substring(0, dstart);
                String destAfter = dest.toString().substring(dend, dest.toString().length());
                String destFull = destBefore + destAfter;
                String destNew = destFull.substring(0, dstart) + source.toString() + destFull.substring(dstart, destFull.length());
                // Empty text, a lone minus sign or a value beyond int range throws here, which
                // logs the error, posts false and refuses the edit.
                boolean isInRange = isInRange(min, max, Integer.parseInt(destNew));
                if(isInRange) {
                    isValid.postValue(true);
                    return null;
                } else {
                    isValid.postValue(false);
                    return "";
                }
            } catch (NumberFormatException nfe) {
                Timber.e(nfe);
            }

            isValid.postValue(false);
            return "";
    }

    public LiveData<Boolean> getIsValid() {
        return isValid;
    }
}
