/*
 * Carries a configured GNSS setting as decimal coordinates, accuracy, warmup and text fields,
 * normally filled through GnssConfiguredBuilder. Every field except region and correctionsPassword
 * is final; those two can be replaced later through their setters.
 */
package com.brivano.ls.lib.nodes.gnss;

public class GnssConfigured
{
    private final String baseNodeId;
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final double accuracy;
    private final String sampleOffset;
    private final String scheduling;
    private String region;
    private String correctionsPassword;
    private final int warmup;
    private final String invalidationDate;

    /**
     * Stores every argument as given, without checks; null strings are kept and appear in
     * toString.
     */
    public GnssConfigured(String baseNodeId, double latitude, double longitude, double altitude, double accuracy,
                          String sampleOffset, String scheduling, String region, String correctionsPassword,
                          int warmup, String invalidationDate)
    {
        this.baseNodeId = baseNodeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.sampleOffset = sampleOffset;
        this.scheduling = scheduling;
        this.region = region;
        this.correctionsPassword = correctionsPassword;
        this.warmup = warmup;
        this.invalidationDate = invalidationDate;
    }

    /**
     * Casts the stored double to int, which drops the fraction toward zero; for example, 3.9 gives
     * 3 and -3.9 gives -3.
     */
    public final int getAccuracy()
    {
        return (int) accuracy;
    }

    public final double getAltitude()
    {
        return altitude;
    }

    public final String getBaseNodeId()
    {
        return baseNodeId;
    }

    public final String getCorrectionsPassword()
    {
        return correctionsPassword;
    }

    public final double getLatitude()
    {
        return latitude;
    }

    public final double getLongitude()
    {
        return longitude;
    }

    public final String getRegion()
    {
        return region;
    }

    public final String getSampleOffset()
    {
        return sampleOffset;
    }

    public final String getScheduling()
    {
        return scheduling;
    }

    public final int getWarmup()
    {
        return warmup;
    }

    /**
     * One of only two mutators; a change made here is seen by every holder of the same instance.
     */
    public final void setCorrectionsPassword(String correctionsPassword)
    {
        this.correctionsPassword = correctionsPassword;
    }

    public final void setRegion(String region)
    {
        this.region = region;
    }

    @Override
    public final String toString()
    {
        // String fields are wrapped in single quotes and numeric fields are not, so a null string
        // prints as 'null'.
        return "GnssConfigured{" +
                "baseNodeId='" + baseNodeId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                ", sampleOffset='" + sampleOffset + '\'' +
                ", scheduling='" + scheduling + '\'' +
                ", region='" + region + '\'' +
                ", correctionsPassword='" + correctionsPassword + '\'' +
                ", warmup=" + warmup +
                ", invalidationDate='" + invalidationDate + '\'' +
                '}';
    }
}
