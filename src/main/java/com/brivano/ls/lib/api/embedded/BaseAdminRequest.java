/*
 * Builds and reads the JSON exchanged when setting a GNSS base's administrative position. The
 * constructor packs its seven arguments into a nested Config, which Gson serializes under the
 * "cfg" key. Each Config field carries a dotted literal key, which is written as one flat key name
 * rather than as nested objects. Response is the shape of the reply: a status, a message, an error
 * code and a map of string lists that callers can read or replace.
 */
package com.brivano.ls.lib.api.embedded;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class BaseAdminRequest
{
    @SerializedName("cfg")
    private final Config cfg;

    /**
     * Arguments map one to one onto Config in the same order, so swapping two doubles such as
     * latitude and longitude still compiles but sends the wrong values.
     */
    public BaseAdminRequest(String name, double latitude, double longitude,
                            double altitude, double accuracy, int sampleOffset, int sampleScheduling)
    {

        this.cfg = new Config(name, latitude, longitude, altitude, accuracy, sampleOffset, sampleScheduling);

    }

    public static class Config
    {
        /**
         * Gson treats the whole dotted string as a single key name, e.g.
         * {"gnss.baseadministrator.baseName": "B1"}, not as a "gnss" object.
         */
        @SerializedName("gnss.baseadministrator.baseName")
        private final String baseName;
        @SerializedName("gnss.baseadministrator.baseLatitude")
        private final double baseLatitude;
        @SerializedName("gnss.baseadministrator.baseLongitude")
        private final double baseLongitude;
        @SerializedName("gnss.baseadministrator.baseAltitude")
        private final double baseAltitude;
        @SerializedName("gnss.baseadministrator.baseAccuracy")
        private final double baseAccuracy;
        @SerializedName("gnss.baseadministrator.baseSampleOffset")
        private final int baseSampleOffset;
        @SerializedName("gnss.baseadministrator.baseScheduling")
        private final int baseScheduling;

        public Config(String baseName, double baseLatitude, double baseLongitude, double baseAltitude,
                      double baseAccuracy, int baseSampleOffset, int baseScheduling)
        {

            this.baseName = baseName;
            this.baseLatitude = baseLatitude;
            this.baseLongitude = baseLongitude;
            this.baseAltitude = baseAltitude;
            this.baseAccuracy = baseAccuracy;
            this.baseSampleOffset = baseSampleOffset;
            this.baseScheduling = baseScheduling;
        }
    }

    public static class Response
    {
        @SerializedName("status")
        private final String status;
        @SerializedName("message")
        private final String message;
        /**
         * Not final and with no initial value, so a reply without "error_code" leaves it at 0, as
         * does the two-argument constructor.
         */
        @SerializedName("error_code")
        private int errorCode;

        /**
         * Null unless it is set by the four-argument constructor, by setFields or by parsing a
         * reply that has "fields".
         */
        @SerializedName("fields")
        private Map<String, List<String>> fields;

        public Response(String status, String message)
        {
            this.status = status;
            this.message = message;
        }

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

        public int getErrorCode()
        {
            return errorCode;
        }

        public Map<String, List<String>> getFields()
        {
            return fields;
        }

        public String getMessage()
        {
            return message;
        }

        public String getStatus()
        {
            return status;
        }

        /**
         * The only setter; status, message and error code stay fixed once the object is built.
         */
        public void setFields(Map<String, List<String>> fields)
        {
            this.fields = fields;
        }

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
