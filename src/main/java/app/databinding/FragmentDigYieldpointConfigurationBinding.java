/*
 * Wraps the fragment_dig_yieldpoint_configuration layout without any child lookups. The binding
 * holds only its ConstraintLayout root, so bind succeeds for any non-null ConstraintLayout, and
 * inflate does nothing beyond inflating and, when asked, attaching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentDigYieldpointConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentDigYieldpointConfigurationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigYieldpointConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigYieldpointConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is attached with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_dig_yieldpoint_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigYieldpointConfigurationBinding bind(@NonNull View rootView) {
    // With no child lookup that can fail, this null check and the cast below are the only ways
    // bind throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDigYieldpointConfigurationBinding((ConstraintLayout) rootView);
  }
}
