package sensorlist;

/**
 * Told the item picked in a single-choice list.
 */
public interface DataFormatter<T> {
    void onRadioButtonClicked(T value);
}
