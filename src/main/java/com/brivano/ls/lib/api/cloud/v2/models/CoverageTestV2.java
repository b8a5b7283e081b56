/*
 * Holds the Gson models for the version 2 coverage-test call. Request is serialized with the token
 * id and location, and Response is filled from the JSON reply. Response exposes its six
 * per-spread-factor counts as an EnumMap, which CloudApiV2 copies into a CoverageTestResult.
 */
package com.brivano.ls.lib.api.cloud.v2.models;

import com.google.gson.annotations.SerializedName;

import app.csv.coverage.SpreadFactor;

import java.util.EnumMap;

public class CoverageTestV2 {

    static public class Request {
        @SerializedName("covTokenId")
        int coverageTokenId;

        @SerializedName("location")
        String location;

        public Request(int coverageTokenId, String location) {
            this.coverageTokenId = coverageTokenId;
            this.location = location;
        }
    }

    static public class Response {
        @SerializedName("covSf7") int spreadFactor7;
        @SerializedName("covSf8") int spreadFactor8;
        @SerializedName("covSf9") int spreadFactor9;
        @SerializedName("covSf10") int spreadFactor10;
        @SerializedName("covSf11") int spreadFactor11;
        @SerializedName("covSf12") int spreadFactor12;
        @SerializedName("covTokenId") int coverageTokenId;
        @SerializedName("location") String location;
        /**
         * networkId and nodeId are strings here, unlike the numeric ids in the common CoverageTest
         * model.
         */
        @SerializedName("networkId") String networkId;
        @SerializedName("nodeId") String nodeId;

        public Response(int spreadFactor7, int spreadFactor8, int spreadFactor9, int spreadFactor10, int spreadFactor11,
                        int spreadFactor12, int coverageTokenId, String location, String networkId, String nodeId) {
            this.spreadFactor7 = spreadFactor7;
            this.spreadFactor8 = spreadFactor8;
            this.spreadFactor9 = spreadFactor9;
            this.spreadFactor10 = spreadFactor10;
            this.spreadFactor11 = spreadFactor11;
            this.spreadFactor12 = spreadFactor12;
            this.coverageTokenId = coverageTokenId;
            this.location = location;
            this.networkId = networkId;
            this.nodeId = nodeId;
        }

        public int getCoverageTokenId() {
            return coverageTokenId;
        }

        public String getLocation() {
            return location;
        }

        public String getNetworkId() {
            return networkId;
        }

        public String getNodeId() {
            return nodeId;
        }

        /**
         * Builds a fresh map on every call, so changes a caller makes to it never reach the
         * fields. The double-brace form creates an anonymous EnumMap subclass that holds a
         * reference to this Response. Iteration follows the declaration order of the SpreadFactor
         * constants, not the order of the put calls.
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
