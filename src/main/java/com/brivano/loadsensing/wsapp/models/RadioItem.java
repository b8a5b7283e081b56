package com.brivano.loadsensing.wsapp.models;

/**
 * One option of a single-choice list: its title, a subtitle (may be empty) and the value reported
 * when it is picked (a radio type, or the position of a network).
 */
public class RadioItem {
    public final String title;
    public final String subtitle;
    public final int value;

    public RadioItem(String title, String subtitle, int value) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
