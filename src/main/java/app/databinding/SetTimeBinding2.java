/*
 * Wraps the `activity_set_time` layout: a `LinearLayoutCompat` root that must contain a
 * `FragmentContainerView` with id `fcv_set_time`. `bind` throws `NullPointerException` naming that
 * id if it is absent. The container is passed to the constructor but not stored, so only the root
 * is reachable through this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for the {@code activity_set_time} layout.
 */
public final class SetTimeBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * `fcvSetTime` is required for `bind` to succeed but is dropped here. Code that needs the
   * container has to look it up again from `getRoot`.
   */
  private SetTimeBinding2(@NonNull final LinearLayoutCompat rootView,
      @NonNull final FragmentContainerView fcvSetTime) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTimeBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTimeBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is always off here, so the layout root itself is returned and later cast in `bind`.
    final View root = inflater.inflate(R.layout.activity_set_time, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTimeBinding2 bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.fcv_set_time;
      final FragmentContainerView fcvSetTime = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fcvSetTime == null) {
        break missingId;
      }

      return new SetTimeBinding2((LinearLayoutCompat) rootView, fcvSetTime);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of `fcv_set_time`, the only id this `bind`
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
