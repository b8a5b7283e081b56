package com.brivano.loadsensing.wsapp.models;

/**
 * A reporting period as a list row: its label, its length in seconds and the opacity of its row
 * (1 when it can be picked, lower when it is below the node's minimum).
 */
public class SamplingRateItem {
    public final String label;
    public final int seconds;
    public float alpha;

    public SamplingRateItem(String label, int seconds, float alpha) {
        this.label = label;
        this.seconds = seconds;
        this.alpha = alpha;
    }
}
