package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Stand-in for the map renderer's entry point (MapLibre's Mapbox): the renderer's native library
 * is not on this machine. getInstance keeps the one instance, with the application context it is
 * given, as the library does; nothing is loaded.
 */
public final class Mapbox {

    private static Mapbox instance;

    public final Context context;

    private Mapbox(Context context) {
        this.context = context;
    }

    public static synchronized Mapbox getInstance(Context context) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext());
        }
        return instance;
    }
}
