/*
 * Finds the four children of an inflated dialog with a LinearLayoutCompat root: two buttons, an
 * ImageView and a TextView. Each is held in a public final field next to the root. Both inflate
 * overloads end in bind, which fails with a NullPointerException naming the first id that is not
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class DialogNotificationGenericBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Found under btn_dialog_notification_apply; the field names drop the dialog_notification part
   * of each id.
   */
  public final Button btnApply;

  public final Button btnSkip;

  public final ImageView ivIcon;

  public final TextView tvText;

  public final LinearLayoutCompat rootView;

  private DialogNotificationGenericBinding(LinearLayoutCompat rootView, Button btnApply,
      Button btnSkip, ImageView ivIcon, TextView tvText) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnSkip = btnSkip;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static DialogNotificationGenericBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNotificationGenericBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added only on request, so bind always gets the inflated
    // root.
    View root = inflater.inflate(R.layout.dialog_notification_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNotificationGenericBinding bind(View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still set, skipping the return below.
    missingId: {
      id = R.id.btn_dialog_notification_apply;
      Button btnApply = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_dialog_notification_skip;
      Button btnSkip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_dialog_notification_icon;
      ImageView ivIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_notification_text;
      TextView tvText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so no field of a returned binding is null.
      return new DialogNotificationGenericBinding((LinearLayoutCompat) rootView, btnApply, btnSkip,
          ivIcon, tvText);
    }
    // For example, a layout lacking the icon reaches here with id equal to
    // R.id.iv_dialog_notification_icon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
