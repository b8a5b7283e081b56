package adapters;

/**
 * Told the value of the option picked in a single-choice list.
 */
public interface RadioButtonListener {
    void onRadioButtonClicked(int value);
}
