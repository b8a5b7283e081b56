package app.meldador;

/**
 * State of the node's LoRa session, as the 3-bit state code of the session message.
 */
public enum LoraState {
    LORA_JOIN_NOT_ACTIVATED(0),
    LORA_JOIN_ACTIVATED(1);

    public final int code;

    LoraState(int code) {
        this.code = code;
    }
}
