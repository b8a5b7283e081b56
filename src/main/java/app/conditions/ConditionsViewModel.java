/*
 * Reads and writes one preference flag recording whether the conditions were accepted; preferences
 * must be set before either method runs.
 */
package app.conditions;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

public final class ConditionsViewModel extends ViewModel {
    private static final String PREF_IS_CONDITIONS_ACCEPTED = "PREF_IS_CONDITIONS_ACCEPTED";

    public SharedPreferences preferences;

    public final boolean isConditionsAccepted() {
        // Returns false when the flag was never stored.
        return preferences.getBoolean(PREF_IS_CONDITIONS_ACCEPTED, false);
    }

    public final void setConditionsAccepted() {
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(PREF_IS_CONDITIONS_ACCEPTED, true);
        // apply writes to disk in the background but updates memory at once, so an immediate read
        // returns true.
        edit.apply();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }
}
