package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map library's MapboxMap (MapLibre), without a renderer: it holds the camera
 * position; a camera move sets it and, once done, tells the camera idle listeners, as the library
 * does when the map stops moving.
 */
public final class MapboxMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private CameraPosition cameraPosition;

    MapboxMap(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }
}
