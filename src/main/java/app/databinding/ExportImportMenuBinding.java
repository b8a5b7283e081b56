/*
 * Gives typed access to the export/import menu layout: a LinearLayoutCompat root holding one
 * required RecyclerView. inflate builds the tree from fragment_export_import_menu and calls bind,
 * which looks up rv_export_import_menu and throws a NullPointerException naming that id when it is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExportImportMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvExportImportMenu;

  private ExportImportMenuBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final RecyclerView rvExportImportMenu) {
    this.rootView = rootView;
    this.rvExportImportMenu = rvExportImportMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportImportMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to passing no parent, so the root's layout_ attributes are not applied against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportImportMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_export_import_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportImportMenuBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // There is a single lookup, so any failure always names rv_export_import_menu.
    missingId: {
      id = R.id.rv_export_import_menu;
      final RecyclerView rvExportImportMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvExportImportMenu == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new ExportImportMenuBinding((LinearLayoutCompat) rootView, rvExportImportMenu);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
