package com.brivano.loadsensing.wsapp.models;

/**
 * One spreading factor's line of the link-check results: requests made, link margin, whether a
 * gateway answered and how many, and whether the line holds a result yet (filled).
 */
public class LinkCheckResultItem {
    public final String spreadFactor;
    public final int retries;
    public final int snr;
    public final boolean hasGateway;
    public final boolean filled;
    public final Integer gateways;

    public LinkCheckResultItem(String spreadFactor, int retries, int snr, boolean hasGateway,
            boolean filled, Integer gateways) {
        this.spreadFactor = spreadFactor;
        this.retries = retries;
        this.snr = snr;
        this.hasGateway = hasGateway;
        this.filled = filled;
        this.gateways = gateways;
    }
}
