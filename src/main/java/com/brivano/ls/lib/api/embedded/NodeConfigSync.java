/*
 * Defines the JSON body that pushes a node's GNSS configuration to the data server, and the reply
 * that comes back. An outer envelope holds type, status, version and a nested Config under "cfg".
 * Both levels are immutable and are built only through their Builders, since the constructors are
 * private. Config keeps the constellation flags under dotted keys, which Gson writes as flat
 * names. Response is filled by Gson from the reply and read by EmbeddedApi, which treats an error
 * code of 0 as success.
 */
package com.brivano.ls.lib.api.embedded;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * EmbeddedApi builds the envelope with type "gnss", status "applied" and version "1.0.0", but
 * nothing in this class restricts the values.
 */
public class NodeConfigSync
{
    @SerializedName("type")
    private final String type;
    @SerializedName("status")
    private final String status;
    @SerializedName("version")
    private final String version;
    @SerializedName("cfg")
    private final Config cfg;

    /**
     * Copies the builder's current values, so later changes to the builder do not affect the built
     * object; the Config instance is shared by reference.
     */
    private NodeConfigSync(Builder builder)
    {
        this.type = builder.type;
        this.status = builder.status;
        this.version = builder.version;
        this.cfg = builder.cfg;
    }

    /**
     * Any field left unset stays null, and with Gson's default settings null fields are left out
     * of the JSON rather than sent as null. build performs no checks.
     */
    public static class Builder
    {
        private String type;
        private String status;
        private String version;
        private Config cfg;

        public Builder setType(String type)
        {
            this.type = type;
            return this;
        }

        public Builder setStatus(String status)
        {
            this.status = status;
            return this;
        }

        public Builder setVersion(String version)
        {
            this.version = version;
            return this;
        }

        public Builder setCfg(Config cfg)
        {
            this.cfg = cfg;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several requests that differ
         * only in later setter calls.
         */
        public NodeConfigSync build()
        {
            return new NodeConfigSync(this);
        }
    }

    /**
     * Includes cfg through Config.toString, so a log line shows every field of the nested config.
     */
    @Override
    public String toString()
    {
        return "NodeConfigSync{" +
                "type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", version='" + version + '\'' +
                ", cfg=" + cfg +
                '}';
    }

    /**
     * Field names match the JSON keys one to one except the five constellation flags, whose keys
     * share the "constellationsEnabled." prefix.
     */
    public static class Config
    {
        /**
         * EmbeddedApi fills this from the stored base position's base node id.
         */
        @SerializedName("baseNodeId")
        private final int baseNodeId;
        /**
         * Coordinates in decimal form, taken from the base position's decimal getters.
         */
        @SerializedName("latitude")
        private final double latitude;
        @SerializedName("longitude")
        private final double longitude;
        @SerializedName("altitude")
        private final double altitude;
        @SerializedName("accuracy")
        private final double accuracy;
        /**
         * Kept as a preformatted string that EmbeddedApi takes from the base position's PHP-format
         * date getter, so this class does no date formatting.
         */
        @SerializedName("invalidationDate")
        private final String invalidationDate;
        /**
         * Holds "ROVER" or "BASE" as sent by EmbeddedApi, though the type itself accepts any
         * string.
         */
        @SerializedName("mode")
        private final String mode;
        /**
         * Holds "WARM" or "COLD" from EmbeddedApi, chosen from the node config's start flag.
         */
        @SerializedName("startBehavior")
        private final String startBehavior;
        @SerializedName("samplingEnabled")
        private final boolean samplingEnabled;
        /**
         * Gson writes this as the single key "constellationsEnabled.gpsQzss": true, not as a
         * nested constellationsEnabled object, and reads it back the same way.
         */
        @SerializedName("constellationsEnabled.gpsQzss")
        private final boolean gpsQzssEnabled;
        @SerializedName("constellationsEnabled.glonass")
        private final boolean glonassEnabled;
        @SerializedName("constellationsEnabled.galileo")
        private final boolean galileoEnabled;
        @SerializedName("constellationsEnabled.beidou")
        private final boolean beidouEnabled;
        @SerializedName("constellationsEnabled.navic")
        private final boolean navicEnabled;
        /**
         * The integer settings below pass through unchanged from the node config, with no units or
         * ranges enforced here.
         */
        @SerializedName("sampleOffset")
        private final int sampleOffset;
        @SerializedName("correctionsChScheduling")
        private final int correctionsChScheduling;
        @SerializedName("warmup")
        private final int warmup;
        @SerializedName("sampleDuration")
        private final int sampleDuration;
        @SerializedName("sampleNowSamples")
        private final int sampleNowSamples;
        @SerializedName("sampleNowFirstFixTimeout")
        private final int sampleNowFirstFixTimeout;
        @SerializedName("sampleNowTimeout")
        private final int sampleNowTimeout;
        /**
         * The installation-mode switch and its period, offset and length are sent together whether
         * or not the switch is on.
         */
        @SerializedName("installationModeEnabled")
        private final boolean installationModeEnabled;
        @SerializedName("installationModePeriod")
        private final int installationModePeriod;
        @SerializedName("installationModeOffset")
        private final int installationModeOffset;
        @SerializedName("installationModeLength")
        private final int installationModeLength;

        /**
         * Private, so a Config is made only by Builder.build, or reflectively by Gson when it
         * parses a Response.
         */
        private Config(Builder builder)
        {
            this.baseNodeId = builder.baseNodeId;
            this.latitude = builder.latitude;
            this.longitude = builder.longitude;
            this.altitude = builder.altitude;
            this.accuracy = builder.accuracy;
            this.invalidationDate = builder.invalidationDate;
            this.mode = builder.mode;
            this.startBehavior = builder.startBehavior;
            this.samplingEnabled = builder.samplingEnabled;
            this.gpsQzssEnabled = builder.gpsQzssEnabled;
            this.glonassEnabled = builder.glonassEnabled;
            this.galileoEnabled = builder.galileoEnabled;
            this.beidouEnabled = builder.beidouEnabled;
            this.navicEnabled = builder.navicEnabled;
            this.sampleOffset = builder.sampleOffset;
            this.correctionsChScheduling = builder.correctionsChScheduling;
            this.warmup = builder.warmup;
            this.sampleDuration = builder.sampleDuration;
            this.sampleNowSamples = builder.sampleNowSamples;
            this.sampleNowFirstFixTimeout = builder.sampleNowFirstFixTimeout;
            this.sampleNowTimeout = builder.sampleNowTimeout;
            this.installationModeEnabled = builder.installationModeEnabled;
            this.installationModePeriod = builder.installationModePeriod;
            this.installationModeOffset = builder.installationModeOffset;
            this.installationModeLength = builder.installationModeLength;
        }

        /**
         * Primitive fields start at 0 or false, so an unset number or flag is still sent as 0 or
         * false rather than left out; only invalidationDate, mode and startBehavior can be null.
         */
        public static class Builder
        {
            private int baseNodeId;
            private double latitude;
            private double longitude;
            private double altitude;
            private double accuracy;
            private String invalidationDate;
            private String mode;
            private String startBehavior;
            private boolean samplingEnabled;
            private boolean gpsQzssEnabled;
            private boolean glonassEnabled;
            private boolean galileoEnabled;
            private boolean beidouEnabled;
            private boolean navicEnabled;
            private int sampleOffset;
            private int correctionsChScheduling;
            private int warmup;
            private int sampleDuration;
            private int sampleNowSamples;
            private int sampleNowFirstFixTimeout;
            private int sampleNowTimeout;
            private boolean installationModeEnabled;
            private int installationModePeriod;
            private int installationModeOffset;
            private int installationModeLength;

            public Builder setBaseNodeId(int baseNodeId)
            {
                this.baseNodeId = baseNodeId;
                return this;
            }

            public Builder setLatitude(double latitude)
            {
                this.latitude = latitude;
                return this;
            }

            public Builder setLongitude(double longitude)
            {
                this.longitude = longitude;
                return this;
            }

            public Builder setAltitude(double altitude)
            {
                this.altitude = altitude;
                return this;
            }

            public Builder setAccuracy(double accuracy)
            {
                this.accuracy = accuracy;
                return this;
            }

            /**
             * Stored as given, with no parsing or validation; a null leaves the key out of the
             * JSON under Gson's defaults.
             */
            public Builder setInvalidationDate(String invalidationDate)
            {
                this.invalidationDate = invalidationDate;
                return this;
            }

            /**
             * There is no check against ROVER or BASE, so any string, including null, is accepted.
             */
            public Builder setMode(String mode)
            {
                this.mode = mode;
                return this;
            }

            public Builder setStartBehavior(String startBehavior)
            {
                this.startBehavior = startBehavior;
                return this;
            }

            public Builder setSamplingEnabled(boolean samplingEnabled)
            {
                this.samplingEnabled = samplingEnabled;
                return this;
            }

            /**
             * The five constellation setters take primitive booleans, so the caller must unbox,
             * and a null Boolean fails at the call site rather than here.
             */
            public Builder setGpsQzssEnabled(boolean gpsQzssEnabled)
            {
                this.gpsQzssEnabled = gpsQzssEnabled;
                return this;
            }

            public Builder setGlonassEnabled(boolean glonassEnabled)
            {
                this.glonassEnabled = glonassEnabled;
                return this;
            }

            public Builder setGalileoEnabled(boolean galileoEnabled)
            {
                this.galileoEnabled = galileoEnabled;
                return this;
            }

            public Builder setBeidouEnabled(boolean beidouEnabled)
            {
                this.beidouEnabled = beidouEnabled;
                return this;
            }

            public Builder setNavicEnabled(boolean navicEnabled)
            {
                this.navicEnabled = navicEnabled;
                return this;
            }

            public Builder setSampleOffset(int sampleOffset)
            {
                this.sampleOffset = sampleOffset;
                return this;
            }

            public Builder setCorrectionsChScheduling(int correctionsChScheduling)
            {
                this.correctionsChScheduling = correctionsChScheduling;
                return this;
            }

            public Builder setWarmup(int warmup)
            {
                this.warmup = warmup;
                return this;
            }

            public Builder setSampleDuration(int sampleDuration)
            {
                this.sampleDuration = sampleDuration;
                return this;
            }

            public Builder setSampleNowSamples(int sampleNowSamples)
            {
                this.sampleNowSamples = sampleNowSamples;
                return this;
            }

            public Builder setSampleNowFirstFixTimeout(int sampleNowFirstFixTimeout)
            {
                this.sampleNowFirstFixTimeout = sampleNowFirstFixTimeout;
                return this;
            }

            public Builder setSampleNowTimeout(int sampleNowTimeout)
            {
                this.sampleNowTimeout = sampleNowTimeout;
                return this;
            }

            public Builder setInstallationModeEnabled(boolean installationModeEnabled)
            {
                this.installationModeEnabled = installationModeEnabled;
                return this;
            }

            public Builder setInstallationModePeriod(int installationModePeriod)
            {
                this.installationModePeriod = installationModePeriod;
                return this;
            }

            public Builder setInstallationModeOffset(int installationModeOffset)
            {
                this.installationModeOffset = installationModeOffset;
                return this;
            }

            public Builder setInstallationModeLength(int installationModeLength)
            {
                this.installationModeLength = installationModeLength;
                return this;
            }

            /**
             * Builds a new Config from the current values; the builder can be reused and changed
             * afterwards without touching configs already built.
             */
            public Config build()
            {
                return new Config(this);
            }
        }

        /**
         * Lists every field in declaration order, quoting the three strings.
         */
        @Override
        public String toString()
        {
            return "Config{" +
                    "baseNodeId=" + baseNodeId +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", altitude=" + altitude +
                    ", accuracy=" + accuracy +
                    ", invalidationDate='" + invalidationDate + '\'' +
                    ", mode='" + mode + '\'' +
                    ", startBehavior='" + startBehavior + '\'' +
                    ", samplingEnabled=" + samplingEnabled +
                    ", gpsQzssEnabled=" + gpsQzssEnabled +
                    ", glonassEnabled=" + glonassEnabled +
                    ", galileoEnabled=" + galileoEnabled +
                    ", beidouEnabled=" + beidouEnabled +
                    ", navicEnabled=" + navicEnabled +
                    ", sampleOffset=" + sampleOffset +
                    ", correctionsChScheduling=" + correctionsChScheduling +
                    ", warmup=" + warmup +
                    ", sampleDuration=" + sampleDuration +
                    ", sampleNowSamples=" + sampleNowSamples +
                    ", sampleNowFirstFixTimeout=" + sampleNowFirstFixTimeout +
                    ", sampleNowTimeout=" + sampleNowTimeout +
                    ", installationModeEnabled=" + installationModeEnabled +
                    ", installationModePeriod=" + installationModePeriod +
                    ", installationModeOffset=" + installationModeOffset +
                    ", installationModeLength=" + installationModeLength +
                    '}';
        }
    }

    /**
     * Reply to the config push. Fields are not final, so Gson can fill them from whichever keys
     * the reply holds, and absent keys keep null or 0. cfg reuses the request's Config shape.
     */
    public static class Response
    {
        @SerializedName("status")
        private String status;
        @SerializedName("cfg")
        private Config cfg;
        @SerializedName("message")
        private String message;
        @SerializedName("error_code")
        private int errorCode;
        @SerializedName("fields")
        private Map<String, List<String>> fields;

        /**
         * Leaves status and message null and errorCode 0, so EmbeddedApi.toNodeSyncResult treats a
         * response made this way as success.
         */
        public Response(Config cfg)
        {
            this.cfg = cfg;
        }

        /**
         * With this constructor, fields stays null.
         */
        public Response(String status, String message, int errorCode)
        {
            this.status = status;
            this.message = message;
            this.errorCode = errorCode;
        }

        public Response(String status, String message, int errorCode, Map<String, List<String>> fields)
        {
            this.status = status;
            this.message = message;
            this.errorCode = errorCode;
            this.fields = fields;
        }

        /**
         * 0 is the success value checked by EmbeddedApi, and it is also the value when the reply
         * had no "error_code".
         */
        public int getErrorCode()
        {
            return errorCode;
        }

        public Map<String, List<String>> getFields()
        {
            return fields;
        }

        /**
         * May be null, in which case EmbeddedApi puts "Unknown error" in the error it raises.
         */
        public String getMessage()
        {
            return message;
        }

        public String getStatus()
        {
            return status;
        }

        /**
         * The only setter on Response; the other fields change only through constructors or
         * parsing.
         */
        public void setFields(Map<String, List<String>> fields)
        {
            this.fields = fields;
        }

        /**
         * Prints status, message, code and fields; cfg is not included.
         */
        @Override
        public String toString()
        {
            return "Response{" +
                    "status='" + status + '\'' +
                    ", message='" + message + '\'' +
                    ", errorCode=" + errorCode +
                    ", fields=" + fields +
                    '}';
        }
    }
}
