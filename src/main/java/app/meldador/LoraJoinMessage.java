package app.meldador;

import com.github.jinahya.bit.io.BitInput;

import java.io.IOException;

/**
 * Join settings of the node's LoRa radio, the reply to a LORA_JOIN request (148). The activation
 * mode comes first, as in the join message the app sends: 0 is ABP, 1 is OTAA.
 */
public class LoraJoinMessage extends BaseMessage {

    public int activationMode;

    public LoraJoinMessage(byte[] bytes) {
        super(bytes, 148);
    }

    public LoraJoinMessage(int prCode, int nodeId) {
        super(148, prCode, nodeId);
    }

    public boolean isActivationABP() {
        return activationMode == 0;
    }

    public boolean isActivationOTAA() {
        return activationMode == 1;
    }

    @Override
    public void parsePayload(BitInput in) throws IOException {
        activationMode = in.readInt(true, BITS_1B);
    }

    @Override
    public String toString() {
        return super.toString() + ", activationMode=" + activationMode + "}";
    }
}
