/*
 * Finds the toolbar include and the fragment container of an inflated activity_firmware_update
 * tree and holds them for the screen. inflate makes the tree and passes its root to bind, which
 * checks the two ids in turn and throws for the first one missing.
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

/**
 * View binding for activity_firmware_update: the toolbar and the container of the firmware update fragments.
 */
public final class ActivityFirmwareUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  @NonNull
  public final FragmentContainerView fcvFirmwareUpdate;

  private ActivityFirmwareUpdateBinding(@NonNull LinearLayoutCompat rootView, @NonNull ToolbarBackButtonBinding toolbar, @NonNull FragmentContainerView fcvFirmwareUpdate) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fcvFirmwareUpdate = fcvFirmwareUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated without attaching so bind gets the layout's root; with attachToParent
    // set, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's id is tb_firmware_update; its view is wrapped by
      // ToolbarBackButtonBinding.bind and kept as toolbar.
      id = R.id.tb_firmware_update;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBackButtonBinding toolbar = ToolbarBackButtonBinding.bind(toolbarView);

      id = R.id.fcv_firmware_update;
      FragmentContainerView fcvFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fcvFirmwareUpdate == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ActivityFirmwareUpdateBinding((LinearLayoutCompat) rootView, toolbar, fcvFirmwareUpdate);
    }
    // id still holds the id that failed, so the message names it, e.g. fcv_firmware_update when
    // only the container is absent.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
