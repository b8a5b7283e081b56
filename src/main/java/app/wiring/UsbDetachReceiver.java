/*
 * Handles a USB detach broadcast. It drops the current node from the node registry and clears the
 * shared message-queue handler. When the intent names a device and the USB channel still reports a
 * connection, it disconnects the channel and restarts the app at the welcome screen. Intents with
 * any other action are ignored.
 */
package app.wiring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;

import api.ApiSingleton;

import com.brivano.loadsensing.wsapp.usb.UsbInstance;

import registry.NodeRegistry;

import node.MessageQueueHandler;

public final class UsbDetachReceiver extends BroadcastReceiver {
    public final App app;

    public UsbDetachReceiver(App app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {

            // Remove the node from the node manager and clear the
            // current connection.
            if (App.node != null) {
                NodeRegistry.getInstance(null).removeNodeInstance(App.node);
            }
            // Cleared on every detach, even when no node was registered.
            MessageQueueHandler.instance = null;

            // On USB detach, disconnect the USB channel and go to the welcome screen.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            UsbInstance channel = ApiSingleton.getInstance();
            // Without a device extra, or when the channel is already disconnected, no disconnect
            // or navigation happens.
            if (device != null) {
                UsbInstance usbInstance = channel;
                if (usbInstance.isUsbConnected()) {
                    usbInstance.disconnectDevice();

                    // Show the welcome screen.
                    Intent activityIntent = new Intent(app.getApplicationContext(), WelcomeScreenActivity.class);
                    // Starting an activity from the application context requires NEW_TASK;
                    // CLEAR_TASK removes the existing activities so the welcome screen is the only
                    // one left.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    app.getApplicationContext().startActivity(activityIntent);
                }
            }
        }
    }
}
