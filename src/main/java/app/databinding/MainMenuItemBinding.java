/*
 * Binds one main-menu row layout: a ConstraintLayout root with an icon, an arrow, title and hint
 * texts, a row container and a delimiter block. bind searches seven ids in order: arrow, icon, row
 * container, delimiter container, hint, title, delimiter view. It throws a NullPointerException
 * naming the first absent one. The holder keeps the icon, the two texts and the two
 * LinearLayoutCompat containers; the arrow and the delimiter view must exist for bind to succeed
 * but are not exposed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class MainMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainMenuItemIcon;

  @NonNull
  public final LinearLayoutCompat llMainMenuItem;

  @NonNull
  public final LinearLayoutCompat llcDelimiter;

  @NonNull
  public final TextView tvMainMenuItemHint;

  @NonNull
  public final TextView tvMainMenuItemTitle;

  /**
   * Receives all seven looked-up views in the order bind found them, and stores five of them plus
   * the root.
   */
  private MainMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainMenuItemArrow, @NonNull ImageView ivMainMenuItemIcon,
      @NonNull LinearLayoutCompat llMainMenuItem,
      @NonNull LinearLayoutCompat llcDelimiter, @NonNull TextView tvMainMenuItemHint,
      @NonNull TextView tvMainMenuItemTitle, @NonNull View vMainMenuItemDelimiter) {
    this.rootView = rootView;
    this.ivMainMenuItemIcon = ivMainMenuItemIcon;
    this.llMainMenuItem = llMainMenuItem;
    this.llcDelimiter = llcDelimiter;
    this.tvMainMenuItemHint = tvMainMenuItemHint;
    this.tvMainMenuItemTitle = tvMainMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row takes layout params from the parent but
    // stays detached for the caller to attach later.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only tv_main_menu_item_title is missing, the first five checks pass, the sixth
    // breaks with id set to that title id, and the delimiter view is never searched.
    missingId: {
      id = R.id.iv_main_menu_item_arrow;
      ImageView ivMainMenuItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_item_icon;
      ImageView ivMainMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.ll_main_menu_item;
      LinearLayoutCompat llMainMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (llMainMenuItem == null) {
        break missingId;
      }

      id = R.id.llc_delimiter;
      LinearLayoutCompat llcDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (llcDelimiter == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_item_hint;
      TextView tvMainMenuItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuItemHint == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_item_title;
      TextView tvMainMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuItemTitle == null) {
        break missingId;
      }

      // The delimiter view is the last required child; reaching the return means all seven were
      // found.
      id = R.id.v_main_menu_item_delimiter;
      View vMainMenuItemDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (vMainMenuItemDelimiter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainMenuItemBinding((ConstraintLayout) rootView, ivMainMenuItemArrow,
          ivMainMenuItemIcon, llMainMenuItem, llcDelimiter, tvMainMenuItemHint,
          tvMainMenuItemTitle, vMainMenuItemDelimiter);
    }
    // Resolves the numeric id of the failed lookup to its resource name so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
