/*
 * Binds the get-location screen layout: a ConstraintLayout root with a marker container, a
 * coordinate entry field, a my-location button, a map view, address and coordinate labels, and an
 * included toolbar. bind looks up seven ids in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it. The toolbar is found as a plain View and then
 * wrapped by ToolbarGetLocationBinding.bind, so its field holds that nested holder rather than the
 * view. Callers reach the children through the public final fields after inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomEditTextListenerEvents;

public final class GetLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarkerView;

  @NonNull
  public final CustomEditTextListenerEvents etCoordinates;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final MapView mapView;

  /**
   * Nested holder for the included toolbar, built from the view found at R.id.tb_get_location.
   */
  @NonNull
  public final ToolbarGetLocationBinding tbGetLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoordinates;

  private GetLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarkerView, @NonNull CustomEditTextListenerEvents etCoordinates,
      @NonNull FloatingActionButton fabMyLocation, @NonNull MapView mapView,
      @NonNull ToolbarGetLocationBinding tbGetLocation, @NonNull TextView tvAddress,
      @NonNull TextView tvCoordinates) {
    this.rootView = rootView;
    this.clMarkerView = clMarkerView;
    this.etCoordinates = etCoordinates;
    this.fabMyLocation = fabMyLocation;
    this.mapView = mapView;
    this.tbGetLocation = tbGetLocation;
    this.tvAddress = tvAddress;
    this.tvCoordinates = tvCoordinates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is done by addView below when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_marker_view;
      ConstraintLayout clMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (clMarkerView == null) {
        break missingId;
      }

      // The result is assigned to CustomEditTextListenerEvents, so the view at et_coordinates must
      // be that class or a subclass, otherwise the assignment throws ClassCastException.
      id = R.id.et_coordinates;
      CustomEditTextListenerEvents etCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (etCoordinates == null) {
        break missingId;
      }

      id = R.id.fab_my_location;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tb_get_location;
      View tbGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tbGetLocation == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, before tv_address and
      // tv_coordinates are checked.
      ToolbarGetLocationBinding binding_tbGetLocation = ToolbarGetLocationBinding.bind(tbGetLocation);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coordinates;
      TextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the eight views map one to
      // one onto the fields.
      return new GetLocationBinding((ConstraintLayout) rootView, clMarkerView, etCoordinates,
          fabMyLocation, mapView, binding_tbGetLocation, tvAddress, tvCoordinates);
    }
    // Example: with every view present except tv_coordinates, id holds R.id.tv_coordinates here,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
