package com.mapbox.mapboxsdk.camera;

/**
 * Stand-in for the map library's CameraUpdate (MapLibre): where a camera move takes the camera.
 */
public final class CameraUpdate {

    public final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
