/*
 * Binds a menu option row whose LinearLayoutCompat root is itself the option item, holding an icon
 * and a text label. bind takes the root directly as menuOptionItem, then looks up iv_option_icon
 * and tv_option_text in that order. It throws a NullPointerException naming the first one missing.
 * Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class MenuOptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final TextView tvOptionText;

  /**
   * The root and menuOptionItem are the same view object, as bind passes it twice; only the root,
   * the icon and the text are stored.
   */
  private MenuOptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat menuOptionItem, @NonNull ImageView ivOptionIcon,
      @NonNull TextView tvOptionText) {
    this.rootView = rootView;
    this.ivOptionIcon = ivOptionIcon;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // below rootView. A root that is not a LinearLayoutCompat throws ClassCastException here,
      // before any id is tried.
      LinearLayoutCompat menuOptionItem = (LinearLayoutCompat) rootView;

      id = R.id.iv_option_icon;
      ImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_text;
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      // Every break happens after id is assigned, so the code after the block always has the id of
      // a real failed lookup.
      return new MenuOptionItemBinding((LinearLayoutCompat) rootView, menuOptionItem, ivOptionIcon,
          tvOptionText);
    }
    // Example: if tv_option_text is absent, id holds R.id.tv_option_text here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
