package com.brivano.loadsensing.wsapp.models;

/**
 * One line of an online coverage test's details: the spreading factor and how many of the test
 * messages sent on it arrived.
 */
public class DetailItem {
    public final String spreadFactor;
    public final int receivedMessages;
    public final int sentMessages;

    public DetailItem(String spreadFactor, int receivedMessages, int sentMessages) {
        this.spreadFactor = spreadFactor;
        this.receivedMessages = receivedMessages;
        this.sentMessages = sentMessages;
    }
}
