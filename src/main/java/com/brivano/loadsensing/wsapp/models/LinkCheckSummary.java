package com.brivano.loadsensing.wsapp.models;

import java.util.List;

/**
 * The result card of a link-check test: icon and text of its quality, a description, the node,
 * the radio settings restored after the test and one line per spreading factor.
 */
public class LinkCheckSummary {
    public final int icon;
    public final String text;
    public final String description;
    public final String peerNodeId;
    public final String savedSettings;
    public final List<LinkCheckResultItem> testDetails;

    public LinkCheckSummary(int icon, String text, String description, String peerNodeId,
            String savedSettings, List<LinkCheckResultItem> testDetails) {
        this.icon = icon;
        this.text = text;
        this.description = description;
        this.peerNodeId = peerNodeId;
        this.savedSettings = savedSettings;
        this.testDetails = testDetails;
    }
}
