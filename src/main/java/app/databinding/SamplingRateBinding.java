/*
 * Binds the fragment_sampling_rate layout, keeping its root and the single required
 * rv_sampling_rate list. bind throws with the resource name if the list is not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class SamplingRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSamplingRate;

  private SamplingRateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSamplingRate) {
    this.rootView = rootView;
    this.rvSamplingRate = rvSamplingRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplingRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplingRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. The parent receives it
    // afterwards only when that is requested.
    View root = inflater.inflate(R.layout.fragment_sampling_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplingRateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips construction and leaves id set for the error below.
    missingId: {
      id = R.id.rv_sampling_rate;
      RecyclerView rvSamplingRate = ViewBindings.findChildViewById(rootView, id);
      if (rvSamplingRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SamplingRateBinding((LinearLayout) rootView, rvSamplingRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
