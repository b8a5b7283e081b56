/*
 * Confirms that an inflated layout with a LinearLayoutCompat root has two buttons, a RecyclerView
 * and two text views, then exposes the buttons and the RecyclerView. bind does the five lookups in
 * order, stops at the first absent id and throws a NullPointerException that names it. Both
 * inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentImportConfigFileBinding implements androidx.viewbinding.ViewBinding {
  public final Button btnImport;

  public final Button btnImportAndApply;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView rvImportData;

  public final LinearLayoutCompat rootView;

  private FragmentImportConfigFileBinding(LinearLayoutCompat rootView, Button btnImport,
      Button btnImportAndApply, RecyclerView rvImportData, TextView tvExportedNodeInfo,
      TextView tvNodeName) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnImportAndApply = btnImportAndApply;
    this.rvImportData = rvImportData;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentImportConfigFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentImportConfigFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, because the root is added to it
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_import_config_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImportConfigFileBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids are snake_case while fields are camelCase; for example, btn_import_and_apply maps to
      // btnImportAndApply.
      id = R.id.btn_import;
      Button btnImport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_import_and_apply;
      Button btnImportAndApply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnImportAndApply == null) {
        break missingId;
      }

      id = R.id.rv_import_data;
      RecyclerView rvImportData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvImportData == null) {
        break missingId;
      }

      // Required for bind to succeed, though no field keeps it.
      id = R.id.tv_exported_node_info;
      TextView tvExportedNodeInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExportedNodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so a returned binding never holds a null view.
      return new FragmentImportConfigFileBinding((LinearLayoutCompat) rootView, btnImport,
          btnImportAndApply, rvImportData, tvExportedNodeInfo, tvNodeName);
    }
    // For example, with tv_node_name missing, four lookups pass and the exception message names
    // tv_node_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
