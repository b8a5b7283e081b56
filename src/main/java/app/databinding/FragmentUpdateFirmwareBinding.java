/*
 * Binds the firmware-update layout to its root, progress bar and progress text. Both inflate
 * overloads end in bind, which looks up the bar and then the text and throws NullPointerException
 * naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for fragment_update_firmware: the flash progress.
 */
public final class FragmentUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentUpdateFirmwareBinding(@NonNull LinearLayoutCompat rootView, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root comes back even when a parent is given; the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateFirmwareBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and reaches the throw. If both views are absent, the message
    // names pb_update_firmware, the first one checked.
    missingId: {
      id = R.id.pb_update_firmware;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_update_firmware_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root of another type throws ClassCastException.
      return new FragmentUpdateFirmwareBinding((LinearLayoutCompat) rootView, progressBar, progressText);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
