package com.brivano.loadsensing.wsapp.app.location;

import dagger.internal.Factory;

/**
 * Makes the get-location screen's view model; a new one on each get().
 */
public final class LocationViewModelFactory implements Factory<LocationViewModel> {

    @Override
    public LocationViewModel get() {
        return newInstance();
    }

    public static LocationViewModelFactory create() {
        return new LocationViewModelFactory();
    }

    public static LocationViewModel newInstance() {
        return new LocationViewModel();
    }
}
