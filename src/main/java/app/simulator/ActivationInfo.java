/*
 * Carries a node's activation mode in a join message: the constructor flag selects ABP when true,
 * and OTAA is reported as its exact negation.
 */
package app.simulator;

import app.meldador.LoraJoinMessage;

public final class ActivationInfo extends LoraJoinMessage {

    public final boolean activationAbp;

    public ActivationInfo(int radioGroup, int radioAddress, boolean activationType) {
        super(radioAddress, radioGroup);
        this.activationAbp = activationType;
    }

    @Override
    public boolean isActivationABP() {
        return activationAbp;
    }

    @Override
    public boolean isActivationOTAA() {
            return !activationAbp;
    }

}
