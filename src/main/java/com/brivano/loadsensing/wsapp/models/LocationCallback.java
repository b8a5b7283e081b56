/*
 * Single-method callback that receives a location, or null from LocationUpdater when none can be
 * obtained.
 */
package com.brivano.loadsensing.wsapp.models;

import android.location.Location;

public interface LocationCallback {

	void onNewLocationAvailable(Location location);

}
