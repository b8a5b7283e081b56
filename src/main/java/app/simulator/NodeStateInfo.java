/*
 * Wraps a LoRa session state for one radio node and returns that state unchanged from getState.
 */
package app.simulator;

import app.meldador.LoraState;
import app.meldador.OutLoraSessionMessage;

public final class NodeStateInfo extends OutLoraSessionMessage {

    public final LoraState state;


    public NodeStateInfo(int radioGroup, int radioAddress, LoraState loraState) {
        super(radioAddress, radioGroup);
        this.state = loraState;

    }

    @Override
    public LoraState getState() {
        return state;
    }
}
