package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the map library's MapView (MapLibre): the renderer's native library is not on this
 * machine, so the view draws no map. It holds its MapboxMap, hands it to getMapAsync callers on the
 * main thread (as the library does once the map is ready), and keeps the camera's target across a
 * saved instance state. The other lifecycle calls have nothing to start or stop.
 */
public class MapView extends FrameLayout {

    private static final String KEY_CAMERA_TARGET = "mapView.cameraTarget";

    private MapboxMap map = new MapboxMap(new CameraPosition(null));

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] target = savedInstanceState != null ? savedInstanceState.getDoubleArray(KEY_CAMERA_TARGET) : null;
        if (target != null) {
            map = new MapboxMap(new CameraPosition(new LatLng(target[0], target[1])));
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onSaveInstanceState(Bundle outState) {
        LatLng target = map.getCameraPosition().target;
        if (target != null) {
            outState.putDoubleArray(KEY_CAMERA_TARGET, new double[]{target.getLatitude(), target.getLongitude()});
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }
}
