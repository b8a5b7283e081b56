/*
 * Creates a threshold message for a radio node whose magnitude threshold is the given minimum
 * frequency deviation.
 */
package app.simulator;

import app.meldador.VwThresholdMessage;

public final class FloatValueNode extends VwThresholdMessage {
    public FloatValueNode(int radioGroup, int radioAddress, float minFrequencyDeviation) {
        super(radioGroup, radioAddress);
        this.magnitudeThreshold = minFrequencyDeviation;
    }
}
