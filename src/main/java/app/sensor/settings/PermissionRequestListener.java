package app.sensor.settings;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import timber.log.Timber;

import settings.SensorSettingsController;

/**
 * Listens for a single permission request result and routes to
 * {@link SensorSettingsController#saveSensorSettings(SensorSettingsController, String)} on grant;
 * on rationale the request simply continues.
 */
public final class PermissionRequestListener implements PermissionListener {

    public final SensorSettingsController controller;
    /** The value passed back to {@link SensorSettingsController#saveSensorSettings(SensorSettingsController, String)} on grant. */
    public final String permission;

    public PermissionRequestListener(SensorSettingsController controller, String permission) {
        this.controller = controller;
        this.permission = permission;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        // Denial only logs. Settings are not saved and the controller is not told.
        Timber.e("Permission denied!");
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        // Saving happens only on this path, after the permission is granted.
        SensorSettingsController.saveSensorSettings(controller, permission);
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Dexter keeps the request pending until the token continues or cancels it. Continuing
        // here skips showing any rationale.
        token.continuePermissionRequest();
    }
}
