package selection;

/**
 * Told the index of the radio option the user picked.
 */
public interface RadioButtonListener {
    void onRadioButtonClicked(int radioIndex);
}
