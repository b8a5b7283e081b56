/*
 * Collects GnssConfigured values one setter at a time, then hands them all to the GnssConfigured
 * constructor in createGnssConfigured. Each setter returns the builder so calls can be chained,
 * and one builder can be reused to create several objects.
 */
package com.brivano.ls.lib.nodes.gnss;

public class GnssConfiguredBuilder
{
    private String baseNodeId;
    /**
     * The coordinate and accuracy fields are boxed and start as null, unlike warmup, which starts
     * at 0.
     */
    private Double latitude;
    private Double longitude;
    private Double altitude;
    private Double accuracy;
    private String sampleOffset;
    private String scheduling;
    private String region;
    private String correctionsPassword;
    private int warmup;
    private String invalidationDate;

    /**
     * The four Double fields are unboxed into the constructor's double parameters, so each must be
     * set first: any that is still null makes this throw NullPointerException. String fields that
     * were never set pass through as null.
     */
    public final GnssConfigured createGnssConfigured()
    {
        return new GnssConfigured(baseNodeId, latitude, longitude, altitude, accuracy,
                sampleOffset, scheduling, region,
                correctionsPassword, warmup, invalidationDate);
    }

    /**
     * Accepts null, but a null left here fails later, in createGnssConfigured, not at this call.
     */
    public final GnssConfiguredBuilder setAccuracy(Double accuracy)
    {
        this.accuracy = accuracy;
        return this;
    }

    public final GnssConfiguredBuilder setAltitude(Double altitude)
    {
        this.altitude = altitude;
        return this;
    }

    public final GnssConfiguredBuilder setBaseNodeId(String baseNodeId)
    {
        this.baseNodeId = baseNodeId;
        return this;
    }

    public final GnssConfiguredBuilder setCorrectionsPassword(String correctionsPassword)
    {
        this.correctionsPassword = correctionsPassword;
        return this;
    }

    public final GnssConfiguredBuilder setInvalidationDate(String invalidationDate)
    {
        this.invalidationDate = invalidationDate;
        return this;
    }

    public final GnssConfiguredBuilder setLatitude(Double latitude)
    {
        this.latitude = latitude;
        return this;
    }

    public final GnssConfiguredBuilder setLongitude(Double longitude)
    {
        this.longitude = longitude;
        return this;
    }

    public final GnssConfiguredBuilder setRegion(String region)
    {
        this.region = region;
        return this;
    }

    public final GnssConfiguredBuilder setSampleOffset(String sampleOffset)
    {
        this.sampleOffset = sampleOffset;
        return this;
    }

    public final GnssConfiguredBuilder setScheduling(String scheduling)
    {
        this.scheduling = scheduling;
        return this;
    }

    public final GnssConfiguredBuilder setWarmup(int warmup)
    {
        this.warmup = warmup;
        return this;
    }
}
