/*
 * Checks that an inflated dialog tree with a ConstraintLayout root contains seven required
 * children: two buttons, an image view, a LinearLayoutCompat and three text views. It exposes the
 * two buttons, the image view and the tv_resource_url text view. bind looks the children up one at
 * a time in a fixed order, and the first absent id is reported by name in a NullPointerException.
 * inflate always builds the tree itself and funnels through bind, so both entry points share the
 * same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DialogNewVersionAvailableBinding implements androidx.viewbinding.ViewBinding {
  public final Button btnCancel;

  /**
   * Typed as ImageView, not Button, so callers attach click handling to an image view.
   */
  public final ImageView btnCopy;

  public final Button btnUpdateApp;

  public final TextView tvResourceUrl;

  public final ConstraintLayout rootView;

  private DialogNewVersionAvailableBinding(ConstraintLayout rootView, Button btnCancel,
      ImageView btnCopy, Button btnUpdateApp, LinearLayoutCompat llcUrlInput,
      TextView tvExplanationText, TextView tvResourceUrl, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnUpdateApp = btnUpdateApp;
    this.tvResourceUrl = tvResourceUrl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNewVersionAvailableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNewVersionAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens separately from inflation, so bind's cast always sees the inflated
    // ConstraintLayout root, whatever the parent is.
    View root = inflater.inflate(R.layout.dialog_new_version_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewVersionAvailableBinding bind(View rootView) {
    int id;
    // Order matters only for which id is reported: with both btn_copy and tv_title absent, the
    // exception names btn_copy because it is searched first.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_update_app;
      Button btnUpdateApp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      // Required for bind to succeed, although no field exposes it.
      id = R.id.llc_url_input;
      LinearLayoutCompat llcUrlInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llcUrlInput == null) {
        break missingId;
      }

      id = R.id.tv_explanation_text;
      TextView tvExplanationText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationText == null) {
        break missingId;
      }

      id = R.id.tv_resource_url;
      TextView tvResourceUrl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvResourceUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNewVersionAvailableBinding((ConstraintLayout) rootView, btnCancel, btnCopy,
          btnUpdateApp, llcUrlInput, tvExplanationText, tvResourceUrl, tvTitle);
    }
    // The id left by the failing break is turned into its resource name, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
