/*
 * Finds the views of fragment_firmware_update_main by id, including the included menu row, which
 * gets its own ItemSimpleMenuBinding. inflate builds the layout and passes the root to bind. bind
 * looks the children up in a fixed order and throws NullPointerException naming the first one
 * missing. A binding is returned only when all five children are found, so every field is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for fragment_firmware_update_main: whether an update is available, the versions, the release notes entry and the update button.
 */
public final class FragmentFirmwareUpdateMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final TextView latestVersionText;

  /**
   * A nested binding, not a view. Its root is the view with id llc_release_notes_menu, and the
   * row's own children are reached through it.
   */
  @NonNull
  public final ItemSimpleMenuBinding releaseNotesMenu;

  @NonNull
  public final Button updateButton;

  private FragmentFirmwareUpdateMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView statusText, @NonNull TextView currentVersionText, @NonNull TextView latestVersionText, @NonNull ItemSimpleMenuBinding releaseNotesMenu, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.currentVersionText = currentVersionText;
    this.latestVersionText = latestVersionText;
    this.releaseNotesMenu = releaseNotesMenu;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareUpdateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdateMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_firmware_update_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareUpdateMainBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on a break it names the view that failed. For
    // example, if only tv_firmware_latest_version is missing, the first two lookups pass and the
    // message names that id.
    missingId: {
      id = R.id.tv_firmware_update_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_firmware_current_version;
      TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      id = R.id.tv_firmware_latest_version;
      TextView latestVersionText = ViewBindings.findChildViewById(rootView, id);
      if (latestVersionText == null) {
        break missingId;
      }

      id = R.id.llc_release_notes_menu;
      View releaseNotesMenuView = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesMenuView == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound. Its own children are resolved by
      // ItemSimpleMenuBinding.bind, not by the checks in this block.
      ItemSimpleMenuBinding releaseNotesMenu = ItemSimpleMenuBinding.bind(releaseNotesMenuView);

      // This lookup runs after the menu row is bound, so a missing update button is reported only
      // when the menu row exists.
      id = R.id.btn_update_firmware;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentFirmwareUpdateMainBinding((LinearLayoutCompat) rootView, statusText, currentVersionText, latestVersionText, releaseNotesMenu, updateButton);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
