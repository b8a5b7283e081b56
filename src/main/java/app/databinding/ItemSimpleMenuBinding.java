/*
 * Binds the item_simple_menu layout, a LinearLayoutCompat row, to typed fields for the row itself
 * and its title text. inflate inflates the layout detached, optionally attaches it to a parent and
 * passes the root to bind. bind requires an arrow image and the title to exist under the root and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSimpleMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat menuItemLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind once both required children are found. The root is
   * passed twice: as rootView and as menuItemLayout.
   */
  private ItemSimpleMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView arrowImage,
      @NonNull LinearLayoutCompat menuItemLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.menuItemLayout = menuItemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row itself; a caller that wants it attached
    // uses attachToParent instead.
    View root = inflater.inflate(R.layout.item_simple_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow lookup runs first, so a layout missing both children reports
      // iv_firmware_update_menu_arrow.
      id = R.id.iv_firmware_update_menu_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The row layout is the root itself rather than a looked-up child, since findChildViewById
      // searches only below rootView. menuItemLayout and rootView therefore refer to the same
      // object, and a root of another type throws ClassCastException here.
      LinearLayoutCompat menuItemLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv_firmware_update_menu_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor order: root, arrow, row layout, title.
      return new ItemSimpleMenuBinding((LinearLayoutCompat) rootView, arrowImage, menuItemLayout,
          titleText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
