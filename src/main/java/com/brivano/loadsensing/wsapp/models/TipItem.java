package com.brivano.loadsensing.wsapp.models;

/**
 * A tip shown on the radio coverage test screen: a title and its text.
 */
public class TipItem {
    public final String title;
    public final String description;

    public TipItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
