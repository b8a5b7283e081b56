/*
 * Turns the activity_radio_coverage_test layout into a binding whose root is a LinearLayoutCompat.
 * Both inflate overloads end in bind, which confirms that the fcv_radio_coverage_test fragment
 * container exists and throws otherwise. Afterwards only the root is held, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ActivityRadioCoverageTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  private ActivityRadioCoverageTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fcvRadioCoverageTest) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioCoverageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_radio_coverage_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioCoverageTestBinding bind(@NonNull View rootView) {
    FragmentContainerView fcvRadioCoverageTest =
        ViewBindings.findChildViewById(rootView, R.id.fcv_radio_coverage_test);
    // When the container is not found under the root, its id is turned into a resource name for
    // the exception message.
    if (fcvRadioCoverageTest == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fcv_radio_coverage_test);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root view is not a LinearLayoutCompat.
    return new ActivityRadioCoverageTestBinding((LinearLayoutCompat) rootView,
        fcvRadioCoverageTest);
  }
}
