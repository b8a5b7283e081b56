/*
 * Adapts the platform LocationListener to LocationCallback. Each location fix is passed straight
 * to the wrapped callback, while status and provider changes are ignored.
 */
package com.brivano.loadsensing.wsapp.models;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class ForwardingLocationListener implements LocationListener {

	public final LocationCallback listener;

	public ForwardingLocationListener(LocationCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onLocationChanged(Location location) {
		listener.onNewLocationAvailable(location);
	}

	/**
	 * Provider changes are dropped, so the callback is not told when a provider turns off during a
	 * request.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}
}
