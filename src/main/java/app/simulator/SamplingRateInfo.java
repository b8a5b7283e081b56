/*
 * Carries a sampling rate for one radio node and returns the constructor value unchanged from
 * getSamplingRate.
 */
package app.simulator;

import app.meldador.SamplingRateMessage;

public final class SamplingRateInfo extends SamplingRateMessage {

    public final int samplingRate2;

    public SamplingRateInfo(int radiogroup, int radioAddress, int samplingRate) {
        super(radioAddress, radiogroup);
        this.samplingRate2 = samplingRate;
    }

    @Override
    public int getSamplingRate() {
        return samplingRate2;
    }
}
