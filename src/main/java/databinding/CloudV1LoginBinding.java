/*
 * Binds fragment_cloud_v1_login's views to typed fields: two text input layouts, two check boxes,
 * two container layouts and a progress bar. inflate produces the tree, and bind then checks each
 * of seven ids in turn. It builds the binding only if all seven are found; otherwise it throws
 * with the name of the first missing id. The field names do not follow the ids, so bind is where
 * each field's view is chosen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_cloud_v1_login: the server credentials, and the progress shown while the node is set up.
 */
public final class CloudV1LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A CustomProgressBar, looked up by cpb_cloud_v1_login.
   */
  @NonNull
  public final CustomProgressBar cancelButton;

  @NonNull
  public final CheckBox editCredentialsCheck;

  @NonNull
  public final TextInputLayout passwordField;

  /**
   * A layout container, looked up by ll_cloud_v1_login_loading.
   */
  @NonNull
  public final LinearLayoutCompat progressBar;

  /**
   * A layout container, looked up by ll_cloud_v1_login_data.
   */
  @NonNull
  public final LinearLayoutCompat progressBarHide;

  @NonNull
  public final CheckBox registerCheck;

  @NonNull
  public final TextInputLayout serverIdField;

  private CloudV1LoginBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProgressBar cancelButton,
      @NonNull CheckBox editCredentialsCheck,
      @NonNull TextInputLayout passwordField,
      @NonNull LinearLayoutCompat progressBar,
      @NonNull LinearLayoutCompat progressBarHide,
      @NonNull CheckBox registerCheck,
      @NonNull TextInputLayout serverIdField) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editCredentialsCheck = editCredentialsCheck;
    this.passwordField = passwordField;
    this.progressBar = progressBar;
    this.progressBarHide = progressBarHide;
    this.registerCheck = registerCheck;
    this.serverIdField = serverIdField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudV1LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudV1LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView attaches afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_v1_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudV1LoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, which the code
    // after the block reports.
    missingId: {
      id = R.id.cpb_cloud_v1_login;
      // Searches the descendants of rootView; a view of another type under this id makes the
      // assignment throw ClassCastException.
      CustomProgressBar cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cb_edit_credentials;
      CheckBox editCredentialsCheck = ViewBindings.findChildViewById(rootView, id);
      if (editCredentialsCheck == null) {
        break missingId;
      }

      id = R.id.til_server_password;
      TextInputLayout passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.ll_cloud_v1_login_loading;
      LinearLayoutCompat progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ll_cloud_v1_login_data;
      LinearLayoutCompat progressBarHide = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHide == null) {
        break missingId;
      }

      id = R.id.cb_register_cloud_v1;
      CheckBox registerCheck = ViewBindings.findChildViewById(rootView, id);
      if (registerCheck == null) {
        break missingId;
      }

      id = R.id.til_server_id;
      TextInputLayout serverIdField = ViewBindings.findChildViewById(rootView, id);
      if (serverIdField == null) {
        break missingId;
      }

      // All seven views exist at this point; the root itself must be a LinearLayout or the cast
      // throws.
      return new CloudV1LoginBinding((LinearLayout) rootView, cancelButton, editCredentialsCheck, passwordField, progressBar, progressBarHide, registerCheck, serverIdField);
    }
    // For instance, til_server_id is the last lookup, so a missing til_server_id is reported only
    // once the six before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
