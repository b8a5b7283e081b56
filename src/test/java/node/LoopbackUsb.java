/*
 * Emulates a USB node in memory for Robolectric. The Connection shadow records every bulk OUT
 * write in written, passes it to the replies function, and queues any non-null answer on toApp.
 * Each bulk IN read then returns one queued frame. Tests may also push unsolicited frames straight
 * onto toApp. The three static fields are shared by every test in the JVM, so reset runs before a
 * test sets its replies; device builds the one-interface device the shadows serve.
 */
package node;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * A USB node on a loopback: the app's bulk writes are recorded and answered by a reply function,
 * whose bytes the app's bulk reads then return. Install with {@code @Config(shadows = {LoopbackUsb.Manager.class, LoopbackUsb.Connection.class})}.
 */
public final class LoopbackUsb {
    /**
     * Each write is appended under a lock on this list, since transfers run on the app's threads.
     */
    public static final List<byte[]> written = new ArrayList<>();
    /**
     * A blocking queue, so a read can wait up to its timeout for a frame to arrive.
     */
    public static final LinkedBlockingQueue<byte[]> toApp = new LinkedBlockingQueue<>();
    /**
     * The default answers nothing, which leaves the app's reads to time out.
     */
    public static Function<byte[], byte[]> replies = request -> null;

    public static void reset() {
        written.clear();
        toApp.clear();
        replies = request -> null;
    }

    /** A device with one interface holding a bulk IN and a bulk OUT endpoint. */
    public static UsbDevice device() {
        UsbInterface usbInterface = new UsbInterface(0, 0, "data", 0, 0, 0);
        // Endpoint 0x81 has the IN direction bit set and 0x01 has it clear; bulkTransfer tells
        // them apart by getDirection.
        usbInterface.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        // Set by reflection, as UsbDevice has no public setters; the name is also the key in the
        // device list.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mInterfaces", new UsbInterface[]{usbInterface});
        return device;
    }

    @Implements(UsbManager.class)
    public static class Manager {
        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            return Shadow.newInstanceOf(UsbDeviceConnection.class);
        }
    }

    @Implements(UsbDeviceConnection.class)
    public static class Connection {
        @Implementation
        protected boolean claimInterface(UsbInterface intf, boolean force) {
            return true;
        }

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                try {
                    // Waits at most the caller's timeout; if nothing comes, -1 reports a failed
                    // transfer.
                    byte[] next = toApp.poll(timeout, TimeUnit.MILLISECONDS);
                    if (next == null) {
                        return -1;
                    }
                    // a node answers after the request is out, not within the same instant
                    Thread.sleep(30);
                    // One queued frame fills one read, from the start of the buffer.
                    System.arraycopy(next, 0, buffer, 0, next.length);
                    return next.length;
                } catch (InterruptedException e) {
                    // An interrupted read reports failure instead of throwing.
                    return -1;
                }
            }
            // Only the first length bytes are the request; copying them keeps later reuse of the
            // caller's buffer from changing the record.
            byte[] request = Arrays.copyOf(buffer, length);
            synchronized (written) {
                written.add(request);
            }
            // The reply is computed on the writing thread and queued before the write returns, so
            // a read that follows finds it.
            byte[] reply = replies.apply(request);
            if (reply != null) {
                toApp.add(reply);
            }
            // Reports every byte as sent.
            return length;
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected boolean releaseInterface(UsbInterface intf) {
            return true;
        }
    }
}
