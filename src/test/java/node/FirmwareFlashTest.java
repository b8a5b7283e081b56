/*
 * Drives the welcome screen under Robolectric with a USB node that reports firmware 2.50, and
 * checks that accepting the offered firmware update ends in the "Firmware update failed" alert
 * with no further bulk write. PluggedIn makes UsbManager list one loopback device with permission
 * granted. LoopbackUsb.Connection answers the app's writes through LoopbackUsb.replies and feeds
 * its reads from LoopbackUsb.toApp. The test sets the reply function before opening the screen and
 * waits on dialogs by polling Journey.waitFor. unplug then clears the USB connection and Journey's
 * node, so the next test starts without them.
 */
package node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.brivano.loadsensing.wsapp.Journey;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import api.ApiSingleton;

/** Welcome with a USB node whose firmware is too old: the flash the user accepts has no image to send. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FirmwareFlashTest.PluggedIn.class, LoopbackUsb.Connection.class})
public class FirmwareFlashTest {

    /** The loopback device is plugged in and the app may use it. */
    @Implements(UsbManager.class)
    public static class PluggedIn {
        /**
         * Built once per class load, so every getDeviceList call hands out this same device
         * object.
         */
        static final UsbDevice device = LoopbackUsb.device();

        @Implementation
        protected HashMap<String, UsbDevice> getDeviceList() {
            // A fresh map on each call, holding just the one loopback device under its name.
            HashMap<String, UsbDevice> devices = new HashMap<>();
            devices.put(device.getDeviceName(), device);
            return devices;
        }

        @Implementation
        protected boolean hasPermission(UsbDevice device) {
            // Answers yes for any device, so the app's permission check passes without a request.
            return true;
        }

        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            // Its transfers are served by LoopbackUsb.Connection, which the class's @Config
            // installs.
            return Shadow.newInstanceOf(UsbDeviceConnection.class);
        }
    }

    @After
    public void unplug() {
        // The USB instance and Journey's node are shared state; clearing both keeps this node out
        // of later tests.
        ApiSingleton.getInstance().disconnectDevice();
        Journey.forgetTheNode();
    }

    @Test
    public void theFlashWithoutAnImageShowsTheFlashError() {
        LoopbackUsb.reset();
        // The first product code of the VW type identifies the node in every frame this test
        // builds.
        int prCode = NodeType.LS_G6_VW.getPrCodes().get(0);
        // node info (amType 0x11 asked, 3 answered): serial 1, firmware 2.50
        LoopbackUsb.replies = request -> request[2] == 0x11 ? UsbNodeTest.frame(prCode, 0x03, 0, 0, 0, 1, 2, 50) : null;
        // From here on, only a write whose third byte, the amType right after the two header
        // bytes, is 0x11 gets the node info reply; any other write goes unanswered.
        WelcomeScreenActivity welcome = Journey.toWelcome();
        // Waits for the first dialog to show and dismisses it with its negative button before any
        // node frame is fed in.
        Journey.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Journey.click(ShadowDialog.getLatestDialog(), R.id.btn_negative);

        // the node announces itself until the app has read it
        Journey.waitFor(() -> welcome.alertDialog.isShowing()
                || LoopbackUsb.toApp.isEmpty() && !LoopbackUsb.toApp.add(UsbNodeTest.frame(prCode, 0x82, 0, 0, 0x3C)));
        // In the wait above, add returns true, so the second term is always false and only refills
        // an empty toApp with the announcement; the wait ends only when the alert shows.
        assertEquals(welcome.getString(R.string.fw_version_not_supported_error),
                welcome.alertDialog.binding.titleText.getText().toString());
        // Writes made so far; the flash should add none, since it has no image to send.
        int writes = LoopbackUsb.written.size();

        // Accepting the alert starts the firmware update.
        welcome.alertDialog.binding.positiveButton.performClick();

        // Waits for the alert to show again, now with the flash result.
        Journey.waitFor(() -> welcome.alertDialog.isShowing());
        assertEquals("Firmware update failed", welcome.alertDialog.binding.titleText.getText().toString());
        // Progress below 100 shows the update never reached its end.
        assertTrue(welcome.binding.firmwareUpdateProgress.getProgress() < 100);
        // Equal counts show that no byte of an image went to the node.
        assertEquals(writes, LoopbackUsb.written.size());
    }
}
