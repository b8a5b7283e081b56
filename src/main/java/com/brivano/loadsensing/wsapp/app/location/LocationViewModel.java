package com.brivano.loadsensing.wsapp.app.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * View model of the get-location screen: the location picked for the node (the map's centre, the
 * phone's location, or coordinates typed in) and the address found for it.
 */
public class LocationViewModel extends ViewModel {

    public final MutableLiveData<Location> location = new MutableLiveData<>();
    public final MutableLiveData<String> address = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void setLocation(Location newLocation) {
        location.setValue(newLocation);
    }

    public void setLocation(double latitude, double longitude) {
        Location newLocation = new Location("");
        newLocation.setLatitude(latitude);
        newLocation.setLongitude(longitude);
        location.setValue(newLocation);
    }

    /**
     * Takes coordinates typed as "latitude, longitude" (decimal degrees). Returns false, and keeps
     * the location, when the text is not two numbers in range.
     */
    public boolean setCoordinates(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return false;
        }
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
                return false;
            }
            setLocation(latitude, longitude);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String formatCoordinates(Location location) {
        return String.format(Locale.US, "%.6f, %.6f", location.getLatitude(), location.getLongitude());
    }

    /**
     * Looks up the address of the location in the background; an empty text when none is found.
     */
    public void requestAddress(Geocoder geocoder, Location forLocation) {
        disposables.clear();
        disposables.add(Single.fromCallable(() -> addressOf(geocoder, forLocation))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address::setValue, throwable -> {
                    Timber.e(throwable);
                    address.setValue("");
                }));
    }

    private static String addressOf(Geocoder geocoder, Location location) throws java.io.IOException {
        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        Address found = addresses.get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(found.getAddressLine(i));
        }
        return text.toString();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
