package sensorlist;

/**
 * Told the position of the option picked in a radio selection list.
 */
public interface RadioRegionSelectionCallback {
    void onRadioButtonClicked(int index);
}
