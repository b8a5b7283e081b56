/*
 * Checks that a laser node's USB power info follows the supply voltage in its health report over
 * the loopback. 3700 mV gives BATTERY_POWERED and 5000 mV gives the type's own USB value, with the
 * split at 4500 mV in the test. The test connects the shared USB instance itself; disconnect
 * closes it and removes node 0x0203 afterwards.
 */
package node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.ApiSingleton;
import registry.NodeRegistry;

/** Main's USB power warning on a node over USB: it follows the node's health report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class,
        shadows = {LoopbackUsb.Manager.class, LoopbackUsb.Connection.class})
public class UsbPowerTest {

    // This is ApiSingleton's shared instance, so its connection stays open across tests until
    // disconnect runs.
    private final UsbInstance usb = ApiSingleton.getInstance();

    @After
    public void disconnect() {
        usb.disconnectDevice();
        NodeRegistry.getInstance(null).removeNodeInstance(0x0203);
    }

    @Test
    public void aUsbNodeOnBatteryGetsNoWarning() {
        LoopbackUsb.reset();
        MessageQueueHandler.setNodeConnection(usb);
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        assertTrue(usb.connectDevice(usbManager, LoopbackUsb.device()));
        int prCode = NodeType.LS_G6_LASER.getPrCodes().get(0);
        NodeGenerics node = NodeRegistry.getInstance(null).addNodeInstance(0x0203, prCode);
        // Each pass replaces the reply, so every health request gets the current voltage.
        for (int millivolts : new int[] {3700, 5000}) {
            // health report: time, uptime, supply in mV, temperature, serial number, firmware
            LoopbackUsb.replies = request -> UsbNodeTest.frame(prCode, 0x40, 0x5F, 0x5E, 0x10, 0x00,
                    0, 0, 0, 0x64, millivolts >> 8, millivolts & 0xFF, 0x19, 0x12, 0x34, 0x02, 0x0B);
            // millivolts >> 8 and & 0xFF give the two big-endian bytes, 5000 being 0x13 0x88; the
            // 0x10 in the time is written once because frame doubles it.
            assertEquals(millivolts > 4500 ? NodeType.LS_G6_LASER.getUsbPoweredInfo()
                    : NodeType.UsbPoweredInfo.BATTERY_POWERED, node.getUsbPoweredInfo().blockingGet());
        }
    }
}
