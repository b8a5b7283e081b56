/*
 * Requests one location fix and delivers it to a LocationCallback. When the network provider is
 * off or no location permission is held, it reports null straight away instead.
 */
package com.brivano.loadsensing.wsapp.models;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationUpdater {

	public static void requestSingleUpdate(Activity activity, LocationCallback callback) {
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

		if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			// 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when neither fine
			// nor coarse location is granted.
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0
					&& ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
				// Both permissions are requested with code 1, but the method does not wait for the
				// answer: the callback gets null now, and a later call is needed after the grant.
				ActivityCompat.requestPermissions(activity
						, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
								Manifest.permission.ACCESS_COARSE_LOCATION}
						, 1);
				callback.onNewLocationAvailable(null);
				return;
			}
			// The request goes by coarse-accuracy criteria rather than naming the network
			// provider, so the platform picks the matching provider. A null looper means the fix
			// arrives on the calling thread's looper.
			locationManager.requestSingleUpdate(criteria, new ForwardingLocationListener(callback), null);
		} else {
			callback.onNewLocationAvailable(null);
		}

	}
}
