package welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;

import timber.log.Timber;

/**
 * A USB device was plugged in while the welcome screen shows: the view model asks for permission
 * to use it, or connects at once when the permission is already granted.
 */
public final class UsbAttachReceiver extends BroadcastReceiver {
    public final WelcomeScreenActivity activity;

    public UsbAttachReceiver(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.i("USB device attached");
        activity.viewModel.checkForNodeAlreadyConnected(activity.usbManager, activity.usbPermissionIntent);
    }
}
