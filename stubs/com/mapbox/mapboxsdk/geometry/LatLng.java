package com.mapbox.mapboxsdk.geometry;

/**
 * Stand-in for the map library's LatLng (MapLibre): a point given by latitude and longitude in
 * decimal degrees.
 */
public class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
