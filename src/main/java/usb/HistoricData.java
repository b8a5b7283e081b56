package usb;

/**
 * Told when the USB connection to the node changes: 0 once it is open.
 */
public interface HistoricData {
    void onStatusChanged(int status);
}
