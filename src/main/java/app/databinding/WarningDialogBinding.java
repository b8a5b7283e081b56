/*
 * Binds the warning dialog layout: a LinearLayoutCompat root with an icon, title, description and
 * sub-description texts, a progress bar and a negative button. bind checks six ids in a fixed
 * order and throws a NullPointerException naming the first one absent. The icon is required, but
 * unlike the other views it is not stored as a field. Both inflate overloads inflate
 * dialog_warning and end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class WarningDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubdescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives all six checked views, and stores each of them except the icon.
   */
  private WarningDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnNegative, @NonNull ImageView ivWarning,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDescription,
      @NonNull TextView tvSubdescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvSubdescription = tvSubdescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true, addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if iv_warning is absent while btn_negative is present, the second check breaks with
    // id still R.id.iv_warning. The message names iv_warning, and the progress bar and text views
    // are never searched.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_subdescription;
      TextView tvSubdescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; reaching it means all six
      // children were found.
      return new WarningDialogBinding((LinearLayoutCompat) rootView, btnNegative, ivWarning,
          pbLoading, tvDescription, tvSubdescription, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
