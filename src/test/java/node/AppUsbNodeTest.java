/*
 * Runs App's node lookup over a loopback USB device, with UsbManager and the USB connection
 * shadowed by LoopbackUsb. The test connects the USB instance, queues a frame for a VW product
 * code, and polls until the registry holds node 0x0203. App.getAppNodeInstance must then hand out
 * that node as a VWNode and record it in App.node and App.nodeType. Broadcasting a USB detach must
 * drop the node from the registry, disconnect USB and start the Welcome screen.
 */
package node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.ui.screens.welcomescreen.WelcomeScreenActivity;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;
import com.brivano.ls.lib.nodes.NodeGenerics;
import com.brivano.ls.lib.nodes.NodeType;
import com.brivano.ls.lib.nodes.vw.VWNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.ApiSingleton;
import registry.NodeRegistry;

/** App hands out the node found on USB, and forgets it when the node is unplugged. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LoopbackUsb.Manager.class, LoopbackUsb.Connection.class})
public class AppUsbNodeTest {

    @Test
    public void theUsbNodeIsHandedOutUntilItIsUnplugged() throws Exception {
        // Resets LoopbackUsb's shared state, which lives outside this test instance.
        LoopbackUsb.reset();
        Application app = RuntimeEnvironment.getApplication();
        UsbInstance usb = ApiSingleton.getInstance();
        // The message handler is given the same USB instance that is connected on the next line.
        MessageQueueHandler.setNodeConnection(usb);
        assertTrue(usb.connectDevice((UsbManager) app.getSystemService(Context.USB_SERVICE), LoopbackUsb.device()));

        // Uses the VW type's first product code, so the node found should be a VW node.
        int prCode = NodeType.LS_G6_VW.getPrCodes().get(0);
        // Queues the frame for the app to read from the loopback device.
        LoopbackUsb.toApp.add(UsbNodeTest.frame(prCode, 0x82, 0x00, 0x00, 0x3C));
        NodeRegistry registry = NodeRegistry.getInstance(null);
        // The frame is handled asynchronously, so this polls up to 50 times at 20 ms, about one
        // second, for node 0x0203.
        for (int i = 0; i < 50 && !registry.hasNodeInstance(0x0203); i++) {
            Thread.sleep(20);
        }
        // App is pointed at the same node ID that the registry now holds.
        App.nodeId = 0x0203L;

        NodeGenerics node = App.getAppNodeInstance().blockingGet();
        assertTrue(node instanceof VWNode);
        assertSame(node, App.node);
        assertEquals(NodeType.LS_G6_VW, App.nodeType);

        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, LoopbackUsb.device()));
        // Runs the main looper so the detach broadcast is handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(registry.hasNodeInstance(0x0203));
        assertFalse(usb.isUsbConnected());
        assertEquals(WelcomeScreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
