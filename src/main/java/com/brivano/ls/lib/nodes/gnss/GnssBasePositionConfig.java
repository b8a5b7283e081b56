/*
 * Holds one base position configuration as raw fixed-point integers, set once through the nested
 * Builder and read back either raw or converted. The Builder collects values in mutable fields,
 * and build passes it to the private constructor, which copies each field, so later Builder
 * changes do not affect an object already built. The decimal getters scale the stored integers.
 * The two date getters format the stored epoch seconds, one for local display and one in UTC.
 */
package com.brivano.ls.lib.nodes.gnss;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public class GnssBasePositionConfig implements Serializable
{
    private final int cfgVersion;
    private final int rfu;
    private final int baseNodeId;
    private final long latitude; //10exp-9, Format: signed integer
    private final long longitude; //10exp-9, Format: signed integer
    /**
     * Stored with an offset: getDecimalAltitude subtracts 10000000 before scaling by 10000.
     */
    private final long altitude; //10exp-4, Format: signed integer
    private final int accuracy;
    private final long invalidationDate; //seconds since epoch

    private GnssBasePositionConfig(Builder builder)
    {
        cfgVersion = builder.cfgVersion;
        rfu = builder.rfu;
        baseNodeId = builder.baseNodeId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        altitude = builder.altitude;
        accuracy = builder.accuracy;
        invalidationDate = builder.invalidationDate;
    }

    public final int getAccuracy()
    {
        return accuracy;
    }

    public final long getAltitude()
    {
        return altitude;
    }

    public final int getBaseNodeId()
    {
        return baseNodeId;
    }

    public final int getCfgVersion()
    {
        return cfgVersion;
    }

    /**
     * Returns accuracy unscaled, only widened to double; for example, 25 gives 25.0.
     */
    public final double getDecimalAccuracy()
    {
        return accuracy;
    }

    /**
     * Removes the 10000000 offset, then divides in double arithmetic; for example, 10123456 gives
     * 123456 / 10000 = 12.3456, and 9990000 gives -1.0.
     */
    public final double getDecimalAltitude()
    {
        return ((double)(altitude - 10000000L)) / 10000;
    }

    /**
     * The cast happens before the division, so no fraction is lost; for example, 47123456789 gives
     * 47.123456789.
     */
    public final double getDecimalLatitude()
    {
        return ((double)(latitude) / 1000000000);
    }

    public final double getDecimalLongitude()
    {
        return ((double)(longitude) / 1000000000);
    }

    public final long getInvalidationDate()
    {
        return invalidationDate;
    }

    /**
     * Converts the epoch seconds using the JVM's default time zone, so the same stored value
     * prints differently on machines set to different zones.
     */
    public final String getInvalidationDateString()
    {
        LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochSecond(invalidationDate), ZoneId.systemDefault());
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Always uses UTC and puts a 'T' between date and time; for example, 0 gives
     * 1970-01-01T00:00:00.
     */
    public final String getInvalidationDateStringPHPFormat()
    {
        LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochSecond(invalidationDate), ZoneOffset.UTC);
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    public final long getLatitude()
    {
        return latitude;
    }

    public final long getLongitude()
    {
        return longitude;
    }

    public final int getRfu()
    {
        return rfu;
    }

    @Override
    public final String toString()
    {
        return "GnssBasePositionConfig{" +
                "cfgVersion=" + cfgVersion +
                ", rfu=" + rfu +
                ", baseNodeId=" + baseNodeId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", accuracy=" + accuracy +
                ", invalidationDate=" + invalidationDate +
                '}';
    }

    /**
     * Fields left unset keep Java's default of 0, so build never fails on missing values.
     */
    public static class Builder
    {
        private int cfgVersion;
        private int rfu;
        private int baseNodeId;
        private long latitude;
        private long longitude;
        private long altitude;
        private int accuracy;
        private long invalidationDate;

        /**
         * Each call creates a new object from the current field values, so one Builder can produce
         * several configs.
         */
        public final GnssBasePositionConfig build()
        {
            return new GnssBasePositionConfig(this);
        }

        public final Builder setAccuracy(int accuracy)
        {
            this.accuracy = accuracy;
            return this;
        }

        public final Builder setAltitude(long altitude)
        {
            this.altitude = altitude;
            return this;
        }

        public final Builder setBaseNodeId(int baseNodeId)
        {
            this.baseNodeId = baseNodeId;
            return this;
        }

        public final Builder setCfgVersion(int cfgVersion)
        {
            this.cfgVersion = cfgVersion;
            return this;
        }

        public final Builder setInvalidationDate(long invalidationDate)
        {
            this.invalidationDate = invalidationDate;
            return this;
        }

        public final Builder setLatitude(long latitude)
        {
            this.latitude = latitude;
            return this;
        }

        public final Builder setLongitude(long longitude)
        {
            this.longitude = longitude;
            return this;
        }

        public final Builder setRfu(int rfu)
        {
            this.rfu = rfu;
            return this;
        }
    }
}
