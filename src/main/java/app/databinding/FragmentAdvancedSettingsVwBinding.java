/*
 * Inflates fragment_advanced_settings_vw and exposes its progress bar, RecyclerView and
 * TextInputLayout as final fields under a LinearLayoutCompat root. bind looks the three ids up in
 * a fixed order and builds the binding only when all of them are found. The shared id variable
 * remembers which lookup failed, so the exception names that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentAdvancedSettingsVwBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Taken from the view with id pg_adv_vw_settings.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAdvancedVwSettings;

  @NonNull
  public final TextInputLayout tilMagnitude;

  private FragmentAdvancedSettingsVwBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAdvancedVwSettings,
      @NonNull TextInputLayout tilMagnitude) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAdvancedVwSettings = rvAdvancedVwSettings;
    this.tilMagnitude = tilMagnitude;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSettingsVwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSettingsVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // for that parent, while addView below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_advanced_settings_vw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSettingsVwBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Example: if pg_adv_vw_settings is found but rv_advanced_vw_settings is not, the break leaves
    // id at R.id.rv_advanced_vw_settings and the message ends with
    // <package>:id/rv_advanced_vw_settings. til_magnitude is then never searched.
    missingId: {
      id = R.id.pg_adv_vw_settings;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_advanced_vw_settings;
      RecyclerView rvAdvancedVwSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvancedVwSettings == null) {
        break missingId;
      }

      id = R.id.til_magnitude;
      TextInputLayout tilMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (tilMagnitude == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the root cast requires a
      // LinearLayoutCompat.
      return new FragmentAdvancedSettingsVwBinding((LinearLayoutCompat) rootView, progressBar,
          rvAdvancedVwSettings, tilMagnitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
