/*
 * Defines Gson request and response models for a coverage test keyed by position, network and
 * gateway. Request carries latitude, longitude, network id and gateway id. Response carries the
 * stored test record: its token, node, position, and a count for each spread factor from 7 to 12,
 * which getSpreadFactors returns as an EnumMap.
 */
package com.brivano.ls.lib.api.common;

import com.google.gson.annotations.SerializedName;

import app.csv.coverage.SpreadFactor;

import java.util.EnumMap;

public class CoverageTest {
    static public class Request {
        /**
         * The fields are final, so a Request is fixed once built. Gson still serializes them,
         * because it reads fields rather than getters.
         */
        @SerializedName("latitude")
        final double latitude;

        @SerializedName("longitude")
        final double longitude;

        @SerializedName("networkId")
        final long networkId;

        /**
         * gatewayId is an int here but a long in Response, so a value above Integer.MAX_VALUE fits
         * the response but not the request.
         */
        @SerializedName("gatewayId")
        final int gatewayId;

        public Request(double latitude, double longitude, long networkId, int gatewayId) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.networkId = networkId;
            this.gatewayId = gatewayId;
        }
    }

    static public class Response {
        /**
         * The constructor does not set createdAt, updatedAt or coverageTestNumber, so they stay
         * null or 0 unless Gson fills them from JSON. This class exposes no getter for them.
         */
        @SerializedName("createdAt")
        String createdAt;
        @SerializedName("updatedAt")
        String updatedAt;
        /**
         * The JSON key id maps to coverageTestNumber and the key token maps to coverageTestToken,
         * so the two must not be swapped.
         */
        @SerializedName("id")
        int coverageTestNumber;
        @SerializedName("token")
        int coverageTestToken;
        @SerializedName("nodeId")
        int nodeId;
        @SerializedName("networkId")
        int networkId;
        @SerializedName("gatewayId")
        long gatewayId;
        @SerializedName("latitude")
        double latitude;
        @SerializedName("longitude")
        double longitude;
        @SerializedName("sf7")
        int spreadFactor7;
        @SerializedName("sf8")
        int spreadFactor8;
        @SerializedName("sf9")
        int spreadFactor9;
        @SerializedName("sf10")
        int spreadFactor10;
        @SerializedName("sf11")
        int spreadFactor11;
        @SerializedName("sf12")
        int spreadFactor12;

        public Response(int coverageTestToken, int nodeId, int networkId, long gatewayId, double latitude,
                        double longitude, int spreadFactor7, int spreadFactor8, int spreadFactor9, int spreadFactor10,
                        int spreadFactor11, int spreadFactor12) {
            this.coverageTestToken = coverageTestToken;
            this.nodeId = nodeId;
            this.networkId = networkId;
            this.gatewayId = gatewayId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.spreadFactor7 = spreadFactor7;
            this.spreadFactor8 = spreadFactor8;
            this.spreadFactor9 = spreadFactor9;
            this.spreadFactor10 = spreadFactor10;
            this.spreadFactor11 = spreadFactor11;
            this.spreadFactor12 = spreadFactor12;
        }

        public int getCoverageTestToken() {
            return coverageTestToken;
        }

        public long getGatewayId() {
            return gatewayId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getNetworkId() {
            return networkId;
        }

        public int getNodeId() {
            return nodeId;
        }

        /**
         * Same mapping as the version 2 model: a new map on each call, keyed by SpreadFactor, with
         * each count boxed as an Integer.
         */
        public EnumMap<SpreadFactor, Integer> getSpreadFactors () {
            return new EnumMap<SpreadFactor, Integer>(SpreadFactor.class) {{
                put(SpreadFactor.SPREAD_FACTOR_7, spreadFactor7);
                put(SpreadFactor.SPREAD_FACTOR_8, spreadFactor8);
                put(SpreadFactor.SPREAD_FACTOR_9, spreadFactor9);
                put(SpreadFactor.SPREAD_FACTOR_10, spreadFactor10);
                put(SpreadFactor.SPREAD_FACTOR_11, spreadFactor11);
                put(SpreadFactor.SPREAD_FACTOR_12, spreadFactor12);
            }};
        }
    }
}
