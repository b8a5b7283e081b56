/*
 * Runnable that calls changeTextBtnNext on the given SensorSettingsActivity each time it runs,
 * whatever index it was built with.
 */
package app.ui.gnss;

import com.brivano.loadsensing.wsapp.ui.screens.sensorsettings.SensorSettingsActivity;

public final class ChangeNextTextRunnable implements Runnable {
    public final int index;
    public final SensorSettingsActivity activity;

    public ChangeNextTextRunnable(SensorSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.changeTextBtnNext();
    }
}
