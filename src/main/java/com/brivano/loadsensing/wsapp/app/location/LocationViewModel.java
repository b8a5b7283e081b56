package com.brivano.loadsensing.wsapp.app.location;

import androidx.lifecycle.ViewModel;

/**
 * View model of the get-location screen. The injection module hands it out; its state and node calls join
 * with the get-location screen that use them.
 */
public class LocationViewModel extends ViewModel {
}
