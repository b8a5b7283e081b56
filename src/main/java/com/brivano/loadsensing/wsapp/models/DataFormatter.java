package com.brivano.loadsensing.wsapp.models;

import java.util.List;

/**
 * One release note: the version name, its date, and its new features and bug fixes.
 */
public class DataFormatter {
    public final String version;
    public final String date;
    public final List<String> newFeatures;
    public final List<String> bugFixes;

    public DataFormatter(String version, String date, List<String> newFeatures, List<String> bugFixes) {
        this.version = version;
        this.date = date;
        this.newFeatures = newFeatures;
        this.bugFixes = bugFixes;
    }
}
