/*
 * Binds the export config file layout, whose root is a DrawerLayout, and exposes its export button
 * and the RecyclerView of export data. bind requires six child ids to be present, among them a
 * card, a text input and two text views, but the constructor keeps only the root, the button and
 * the list as fields. inflate creates the tree from fragment_export_config_file and leaves the
 * lookups to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExportConfigFileBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final RecyclerView rvExportData;

  private ExportConfigFileBinding(@NonNull final DrawerLayout rootView,
      @NonNull final Button btnExport, @NonNull final CardView cvExportConfigFileTextBlock,
      @NonNull final RecyclerView rvExportData,
      @NonNull final TextInputLayout tilExportFileName,
      @NonNull final TextView tvExportConfigNodeName,
      @NonNull final TextView tvExportConfigSummaryTitle) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.rvExportData = rvExportData;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout type itself, so drawer calls can be made on the result without
    // casting.
    return rootView;
  }

  @NonNull
  public static ExportConfigFileBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportConfigFileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached and added to the parent only when attachToParent is true, which then needs
    // a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_export_config_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportConfigFileBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout that lacks the button is reported as btn_export even if other
      // ids are also missing.
      id = R.id.btn_export;
      final Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.cv_export_config_file_text_block;
      final CardView cvExportConfigFileTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (cvExportConfigFileTextBlock == null) {
        break missingId;
      }

      id = R.id.rv_export_data;
      final RecyclerView rvExportData = ViewBindings.findChildViewById(rootView, id);
      if (rvExportData == null) {
        break missingId;
      }

      id = R.id.til_export_file_name;
      final TextInputLayout tilExportFileName = ViewBindings.findChildViewById(rootView, id);
      if (tilExportFileName == null) {
        break missingId;
      }

      id = R.id.tv_export_config_node_name;
      final TextView tvExportConfigNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExportConfigNodeName == null) {
        break missingId;
      }

      id = R.id.tv_export_config_summary_title;
      final TextView tvExportConfigSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExportConfigSummaryTitle == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ExportConfigFileBinding((DrawerLayout) rootView, btnExport,
          cvExportConfigFileTextBlock, rvExportData, tilExportFileName, tvExportConfigNodeName,
          tvExportConfigSummaryTitle);
    }
    // Reached only by a break, with id naming the lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
