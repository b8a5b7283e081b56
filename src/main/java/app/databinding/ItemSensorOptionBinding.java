/*
 * View binding for the item_sensor_option row layout, exposing its root container and the sensor
 * name and switches text views. inflate creates the row and hands it to bind. bind takes the
 * container from the root itself, then looks up the two text views by id and throws, naming the
 * first one absent. rootView and sensorContainer refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ItemSensorOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The same view as rootView, stored under a second name; bind takes it from the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat sensorContainer;

  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final TextView tvSensorSwitches;

  private ItemSensorOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sensorContainer, @NonNull TextView tvSensorName,
      @NonNull TextView tvSensorSwitches) {
    this.rootView = rootView;
    this.sensorContainer = sensorContainer;
    this.tvSensorName = tvSensorName;
    this.tvSensorSwitches = tvSensorSwitches;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sensor_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The container is the root itself, and findChildViewById searches only descendants, so the
      // code casts the root instead of looking it up by id. A root of another type throws
      // ClassCastException here, before any lookup.
      LinearLayoutCompat sensorContainer = (LinearLayoutCompat) rootView;

      // id is first assigned here, before any break can happen, so the exception below always has
      // a valid id to name.
      id = R.id.tv_sensor_name;
      TextView tvSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorName == null) {
        break missingId;
      }

      id = R.id.tv_sensor_switches;
      TextView tvSensorSwitches = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorSwitches == null) {
        break missingId;
      }

      // Reached only when both text views were found; the same root object is passed twice.
      return new ItemSensorOptionBinding((LinearLayoutCompat) rootView, sensorContainer,
          tvSensorName, tvSensorSwitches);
    }
    // The message gives the full resource name of whichever text view id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
