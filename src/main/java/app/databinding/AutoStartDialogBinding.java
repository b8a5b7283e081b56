/*
 * Wraps the auto-start dialog layout and gives typed access to its OK and cancel buttons. inflate
 * builds the view tree and passes it to bind. bind looks up every required child by id and throws
 * if any is absent, so every constructed binding holds non-null buttons. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class AutoStartDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private AutoStartDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull ImageView ivConnection,
      @NonNull TextView tvExplanationText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // view by hand below. Because of that, passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_auto_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoStartDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // not found. For example, a layout lacking the OK button leaves id at
    // btn_ok_auto_start_setup_wizard_dialog, and the exception message carries that resource name.
    missingId: {
      id = R.id.btn_cancel_auto_start_setup_wizard_dialog;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok_auto_start_setup_wizard_dialog;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iv_connection;
      ImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivConnection == null) {
        break missingId;
      }

      id = R.id.tv_explanation_text_dialog_auto_start_setup_wizard;
      TextView tvExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationText == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog_auto_start_setup_wizard;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new AutoStartDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          ivConnection, tvExplanationText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
