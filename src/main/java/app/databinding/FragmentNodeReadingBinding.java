/*
 * Binds fragment_node_reading, a LinearLayoutCompat containing a RecyclerView and a TextView.
 * inflate goes through bind, which looks up rv_take_sample and then
 * tv_take_sample_last_reading_data. It builds the binding only when both exist, and otherwise
 * throws with the name of the missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentNodeReadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the view with id rv_take_sample, and the field and id names differ.
   */
  @NonNull
  public final RecyclerView rvRalriNex;

  /**
   * Holds the view with id tv_take_sample_last_reading_data.
   */
  @NonNull
  public final TextView tvRalriNexLastReadingData;

  private FragmentNodeReadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvRalriNex, @NonNull TextView tvRalriNexLastReadingData) {
    this.rootView = rootView;
    this.rvRalriNex = rvRalriNex;
    this.tvRalriNexLastReadingData = tvRalriNexLastReadingData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNodeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNodeReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is done by addView, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_node_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNodeReadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // If rv_take_sample is absent, id still holds it at the break and the text view is never
    // searched.
    missingId: {
      id = R.id.rv_take_sample;
      RecyclerView rvRalriNex = ViewBindings.findChildViewById(rootView, id);
      if (rvRalriNex == null) {
        break missingId;
      }

      id = R.id.tv_take_sample_last_reading_data;
      TextView tvRalriNexLastReadingData = ViewBindings.findChildViewById(rootView, id);
      if (tvRalriNexLastReadingData == null) {
        break missingId;
      }

      return new FragmentNodeReadingBinding((LinearLayoutCompat) rootView, rvRalriNex,
          tvRalriNexLastReadingData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
