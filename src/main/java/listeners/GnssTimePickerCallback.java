package listeners;

/**
 * Receives the time picked in the GNSS configuration time picker, as "HH:mm:ss".
 */
public interface GnssTimePickerCallback {
    void onTimeSelected(String time);
}
