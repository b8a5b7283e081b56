package com.brivano.loadsensing.wsapp.models;

import java.util.List;

/**
 * The result card of an offline or online coverage test: the radio settings used, the test token,
 * the node, and (online) an icon, text and description of the result and its details.
 */
public class TestResultContent {
    public final String mainSetting;
    public final String testToken;
    public final String peerNodeId;
    public final int icon;
    public final String text;
    public final String description;
    public final List<DetailItem> testDetails;

    public TestResultContent(String mainSetting, String testToken, String peerNodeId, int icon,
            String text, String description, List<DetailItem> testDetails) {
        this.mainSetting = mainSetting;
        this.testToken = testToken;
        this.peerNodeId = peerNodeId;
        this.icon = icon;
        this.text = text;
        this.description = description;
        this.testDetails = testDetails;
    }
}
