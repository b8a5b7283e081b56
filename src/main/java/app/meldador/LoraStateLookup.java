package app.meldador;

/**
 * Finds the LoRa session state of a state code.
 */
public final class LoraStateLookup {

    private LoraStateLookup() {
    }

    /**
     * @return the state with this code, or null when none has it
     */
    public static LoraState getState(int stateCode) {
        for (LoraState state : LoraState.values()) {
            if (state.code == stateCode) {
                return state;
            }
        }
        return null;
    }
}
