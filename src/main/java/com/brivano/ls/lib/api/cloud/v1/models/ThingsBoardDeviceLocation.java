/*
 * Request body of the location push, holding latitude and longitude as boxed Doubles so that
 * either may be null; both are fixed once built.
 */
package com.brivano.ls.lib.api.cloud.v1.models;

/**
 * The location attributes pushed to a device.
 */
public final class ThingsBoardDeviceLocation {

    private ThingsBoardDeviceLocation() {
    }

    public static class Request {
        public final Double latitude;
        public final Double longitude;

        public Request(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
