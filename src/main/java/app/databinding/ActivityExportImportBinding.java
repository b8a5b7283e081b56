/*
 * Wraps an inflated view tree whose root is a DrawerLayout and holds its navigation view and two
 * included toolbars in final fields. Either inflate overload builds the tree and hands the root to
 * bind, which does every lookup in a fixed order. bind throws a NullPointerException naming the
 * first id it cannot find. The two toolbar children are found as plain views and then wrapped by
 * ToolbarBackButtonBinding.bind and ToolbarBinding.bind, so callers reach their inner views
 * through those nested bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ActivityExportImportBinding implements androidx.viewbinding.ViewBinding {
  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  public final ToolbarBackButtonBinding tbExportImportBackButton;

  public final ToolbarBinding tbExportImportCloseButton;

  /**
   * Same object as drawerLayout: bind casts the one root view to both, so the drawer is the root
   * itself, not a child of it.
   */
  public final DrawerLayout rootView;

  private ActivityExportImportBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      FragmentContainerView fcvExportImport, NavigationView navView,
      ToolbarBackButtonBinding tbExportImportBackButton,
      ToolbarBinding tbExportImportCloseButton) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.tbExportImportBackButton = tbExportImportBackButton;
    this.tbExportImportCloseButton = tbExportImportCloseButton;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityExportImportBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static ActivityExportImportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false and added by hand afterwards, so bind receives the new
    // root rather than the parent. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_export_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExportImportBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a failed search breaks out with id still naming the
    // missing view, and the code after the block reports it.
    missingId: {
      // No search here: the root must itself be a DrawerLayout or this cast throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fcv_export_import;
      FragmentContainerView fcvExportImport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fcvExportImport == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tb_export_import_back_button;
      View tbExportImportBackButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbExportImportBackButton == null) {
        break missingId;
      }
      // The include is exposed as its own binding object, built from the found view.
      ToolbarBackButtonBinding binding_tbExportImportBackButton = ToolbarBackButtonBinding.bind(tbExportImportBackButton);

      id = R.id.tb_export_import_close_button;
      View tbExportImportCloseButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbExportImportCloseButton == null) {
        break missingId;
      }
      ToolbarBinding binding_tbExportImportCloseButton = ToolbarBinding.bind(tbExportImportCloseButton);

      return new ActivityExportImportBinding((DrawerLayout) rootView, drawerLayout, fcvExportImport,
          navView, binding_tbExportImportBackButton, binding_tbExportImportCloseButton);
    }
    // Reached only by a break. If nav_view is absent, id still holds R.id.nav_view, and the
    // message ends in its full name of the form package:id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
