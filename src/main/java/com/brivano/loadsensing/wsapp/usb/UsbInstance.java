package com.brivano.loadsensing.wsapp.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import link.MessageListener;
import usb.HistoricData;

/**
 * The byte channel to the node over Android's USB host API: bulk transfers on the device's bulk
 * endpoints. Bytes read are handed to the registered listeners as they arrive; bytes to send go
 * out in one bulk transfer. The channel does not know the message queue: whoever opens it hands it
 * to MessageQueueHandler.setNodeConnection first, so the queue is listening when status 0 is told.
 */
public class UsbInstance {

    public static final int STATUS_CONNECTED = 0;
    public static final int STATUS_DISCONNECTED = 1;

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(UsbInstance.class);
    private static final int TRANSFER_TIMEOUT_MS = 1000;
    private static final int READ_BUFFER_SIZE = 1024;
    private static final int FAILED_READ_PAUSE_MS = 20;

    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private HistoricData statusListener;

    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;
    private Thread readThread;
    private volatile boolean connected;

    protected UsbInstance() {
    }

    public final void setStatusListener(HistoricData statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Opens the device (permission must already be granted), claims the interface holding a
     * bulk IN and a bulk OUT endpoint and starts reading. Returns false when the device cannot be
     * opened or has no such interface.
     */
    public final synchronized boolean connectDevice(UsbManager usbManager, UsbDevice usbDevice) {
        if (connected) {
            disconnectDevice();
        }
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface candidate = usbDevice.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = endpoint;
                } else {
                    out = endpoint;
                }
            }
            if (in != null && out != null) {
                usbInterface = candidate;
                endpointIn = in;
                endpointOut = out;
                break;
            }
        }
        if (usbInterface == null) {
            log.error("No bulk interface on USB device {}", usbDevice.getDeviceName());
            return false;
        }
        connection = usbManager.openDevice(usbDevice);
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            log.error("Could not open USB device {}", usbDevice.getDeviceName());
            if (connection != null) {
                connection.close();
            }
            connection = null;
            usbInterface = null;
            return false;
        }
        device = usbDevice;
        connected = true;
        readThread = new Thread(this::readLoop, "usb-read");
        readThread.start();
        log.info("Connected to USB device {}", usbDevice.getDeviceName());
        if (statusListener != null) {
            statusListener.onStatusChanged(STATUS_CONNECTED);
        }
        return true;
    }

    private void readLoop() {
        final byte[] buffer = new byte[READ_BUFFER_SIZE];
        final UsbEndpoint in = endpointIn;
        while (connected) {
            UsbDeviceConnection current = connection;
            if (current == null) {
                break;
            }
            int read = current.bulkTransfer(in, buffer, buffer.length, TRANSFER_TIMEOUT_MS);
            if (read > 0) {
                byte[] bytes = Arrays.copyOf(buffer, read);
                for (MessageListener listener : listeners) {
                    listener.onMessageReceived(bytes);
                }
            } else if (read < 0) {
                // A failed transfer (the device gone before the detach broadcast disconnects it)
                // returns at once: pause instead of spinning.
                try {
                    Thread.sleep(FAILED_READ_PAUSE_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    /**
     * Writes the bytes in one bulk transfer. Returns false when not connected or the transfer
     * fails.
     */
    public final synchronized boolean send(byte[] bytes) {
        UsbDeviceConnection current = connection;
        if (!connected || current == null) {
            log.error("Send while the USB device is not connected");
            return false;
        }
        int written = current.bulkTransfer(endpointOut, bytes, bytes.length, TRANSFER_TIMEOUT_MS);
        if (written != bytes.length) {
            log.error("USB write of {} bytes failed ({})", bytes.length, written);
            return false;
        }
        return true;
    }

    public final void setMessageReceivedCallback(MessageListener listener) {
        listeners.add(listener);
    }

    public final void removeMessageReceivedCallback(MessageListener listener) {
        listeners.remove(listener);
    }

    public final boolean isUsbConnected() {
        return connected;
    }

    public final UsbDevice getDevice() {
        return device;
    }

    /**
     * Stops reading, releases the interface and closes the device.
     */
    public final synchronized void disconnectDevice() {
        connected = false;
        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
        usbInterface = null;
        endpointIn = null;
        endpointOut = null;
        device = null;
        log.info("Disconnected USB device");
        if (statusListener != null) {
            statusListener.onStatusChanged(STATUS_DISCONNECTED);
        }
    }
}
