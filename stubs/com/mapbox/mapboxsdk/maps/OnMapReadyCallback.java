package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the map library's OnMapReadyCallback (MapLibre): told when the map can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
