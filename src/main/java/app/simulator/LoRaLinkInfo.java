/*
 * Answers a link-check request with a fixed margin and gateway count supplied at construction; the
 * getters return the stored margin2 and gwCount2 values unchanged.
 */
package app.simulator;

import app.meldador.LinkCheckMessage;

public final class LoRaLinkInfo extends LinkCheckMessage {

    public final int margin2;
    public final int gwCount2;

    public LoRaLinkInfo(int prCode, long serialNumber, int margin, int gwCount) {
        super(prCode, serialNumber);
        this.margin2 = margin;
        this.gwCount2 = gwCount;
    }

    @Override
    public int getGwCount() {
        return gwCount2;
    }

    @Override
    public int getMargin() {
        return margin2;
    }
}
