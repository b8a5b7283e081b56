/*
 * Picks a location on a Mapbox map and stores it in LocationViewModel, which the map, the
 * coordinates field and the location button all write to. Each change of viewModel.location
 * enables Continue, shows the coordinates and starts an address lookup that comes back through
 * viewModel.address. The map writes its centre when the camera stops, while typed coordinates and
 * phone fixes move the camera. sameAs stops a camera move that lands on the stored point from
 * writing it again. The activity forwards each of its lifecycle callbacks to the MapView.
 */
package com.brivano.loadsensing.wsapp.ui.screens.getlocation;

import android.app.Activity;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.loadsensing.wsapp.app.location.LocationViewModel;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.models.LocationUpdater;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.Locale;

import javax.inject.Inject;

import activities.BaseActivity;
import app.databinding.GetLocationBinding;
import app.di.AppComponent2;
import app.ui.helpers.ViewModelFactory;

/**
 * Where the node is: the user moves the map under the marker in its centre, types coordinates,
 * or takes the phone's location. Continue answers RESULT_OK with the location (Location under
 * KEY_PHONE_LOCATION); back answers RESULT_CANCELED.
 */
public class GetLocationActivity extends BaseActivity {

    public static final String KEY_PHONE_LOCATION = "KEY_PHONE_LOCATION";

    @Inject
    public ViewModelFactory viewModelFactory;
    public GetLocationBinding binding;
    public LocationViewModel viewModel;
    public MapboxMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent2) ((App) getApplication()).getAppComponent()).inject(this);
        // The map must be set up before its view is inflated.
        Mapbox.getInstance(getApplicationContext());
        binding = GetLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LocationViewModel.class);

        binding.tbGetLocation.llcToolbarButton.setOnClickListener(v -> cancel());
        binding.tbGetLocation.button.setOnClickListener(v -> confirm());
        // Stays disabled until showLocation receives a non-null location.
        binding.tbGetLocation.button.setEnabled(false);
        binding.fabMyLocation.setOnClickListener(v -> requestPhoneLocation());
        binding.etCoordinates.setEditTextEventsListener(this::onCoordinatesTyped);

        // Tied to the activity, so a value already in the view model after a recreation is shown
        // again at once.
        viewModel.location.observe(this, this::showLocation);
        viewModel.address.observe(this, binding.tvAddress::setText);

        // The MapView gets the saved state before getMapAsync, so it can restore itself before
        // onMapReady runs.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this::onMapReady);
    }

    private void onMapReady(MapboxMap mapboxMap) {
        map = mapboxMap;
        // The location is the point under the marker once the map stops moving.
        map.addOnCameraIdleListener(() -> {
            // Equality is exact on doubles. For example, a phone fix at 41.4, 2.17 is stored and
            // the camera moved there; on idle the target matches, so there is no second
            // setLocation and no second address lookup. Any small difference writes the new point.
            LatLng target = map.getCameraPosition().target;
            if (target != null && !sameAs(viewModel.location.getValue(), target)) {
                viewModel.setLocation(target.getLatitude(), target.getLongitude());
            }
        });
        // After a recreation the view model still holds the point, so the map returns to it; only
        // without one is the phone asked.
        Location location = viewModel.location.getValue();
        if (location != null) {
            moveMapTo(location);
        } else {
            requestPhoneLocation();
        }
    }

    private void requestPhoneLocation() {
        // A null fix is ignored, leaving the location and the map as they were.
        LocationUpdater.requestSingleUpdate(this, location -> {
            if (location != null) {
                viewModel.setLocation(location);
                moveMapTo(location);
            }
        });
    }

    private void onCoordinatesTyped(String text) {
        // When the text is accepted, the error is cleared and the camera moves; the idle listener
        // that follows finds the same point and skips it. When it is rejected, the field shows an
        // error and the stored location is kept.
        if (viewModel.setCoordinates(text)) {
            binding.etCoordinates.setError(null);
            moveMapTo(viewModel.location.getValue());
        } else {
            binding.etCoordinates.setError(getString(R.string.invalid_coordinates));
        }
    }

    private void showLocation(Location location) {
        // Null disables Continue, so confirm never runs without a location.
        binding.tbGetLocation.button.setEnabled(location != null);
        if (location == null) {
            return;
        }
        binding.tvCoordinates.setText(LocationViewModel.formatCoordinates(location));
        // A new Geocoder with the device locale is made for each location shown.
        viewModel.requestAddress(new Geocoder(this, Locale.getDefault()), location);
    }

    private void moveMapTo(Location location) {
        // The map is null until onMapReady, so earlier moves are dropped; the location stays in
        // the view model, and onMapReady moves the camera to it.
        if (map != null && location != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    private static boolean sameAs(Location location, LatLng target) {
        return location != null && location.getLatitude() == target.getLatitude()
                && location.getLongitude() == target.getLongitude();
    }

    private void confirm() {
        Intent data = new Intent();
        // Location is Parcelable, so it travels in the result intent; Continue is only enabled
        // when this value is non-null.
        data.putExtra(KEY_PHONE_LOCATION, viewModel.location.getValue());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused and stopped before super, and started and resumed after it, so its
        // callbacks nest inside the activity's.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super so the map releases its resources while the activity is still
        // valid.
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
