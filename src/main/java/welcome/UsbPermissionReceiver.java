package welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;

import timber.log.Timber;

/**
 * The answer to the USB permission request (the broadcast of the welcome screen's permission
 * intent): when granted, the view model opens the device and reads the node.
 */
public final class UsbPermissionReceiver extends BroadcastReceiver {
    public final WelcomeScreenActivity activity;

    public UsbPermissionReceiver(WelcomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
            activity.viewModel.connectDevice(activity.usbManager, device);
        } else {
            Timber.i("USB permission denied for device %s", device);
        }
    }
}
