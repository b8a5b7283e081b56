/*
 * Collects the views of fragment_cloud_v2_login into one object, so code can reach the two text
 * input layouts, three check boxes, three container layouts and the progress bar without repeated
 * lookups. inflate builds the tree and passes it to bind. bind resolves nine ids one after another
 * and either returns the binding with all of them or stops at the first gap and throws. The field
 * names differ from the resource ids, so the id behind each field is only visible in bind.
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
 * Holds the views of fragment_cloud_v2_login: e-mail, password, the options and the progress shown while signing in.
 */
public final class CloudLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxEditCredentials;

  @NonNull
  public final CheckBox checkboxEula;

  @NonNull
  public final CheckBox checkboxRegisterCmtCloud;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final LinearLayoutCompat layoutCredentials;

  @NonNull
  public final LinearLayoutCompat layoutOptions;

  @NonNull
  public final LinearLayoutCompat layoutProgress;

  /**
   * Found by cpb_cloud_v2_login, not by an id that carries its field name.
   */
  @NonNull
  public final CustomProgressBar progressTimer;

  private CloudLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxEditCredentials,
      @NonNull CheckBox checkboxEula,
      @NonNull CheckBox checkboxRegisterCmtCloud,
      @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPassword,
      @NonNull LinearLayoutCompat layoutCredentials,
      @NonNull LinearLayoutCompat layoutOptions,
      @NonNull LinearLayoutCompat layoutProgress,
      @NonNull CustomProgressBar progressTimer) {
    this.rootView = rootView;
    this.checkboxEditCredentials = checkboxEditCredentials;
    this.checkboxEula = checkboxEula;
    this.checkboxRegisterCmtCloud = checkboxRegisterCmtCloud;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.layoutCredentials = layoutCredentials;
    this.layoutOptions = layoutOptions;
    this.layoutProgress = layoutProgress;
    this.progressTimer = progressTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the parent still supplies layout params; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_cloud_v2_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on a miss; only a complete set reaches the return at
    // its end.
    missingId: {
      // Set before the lookup so that, if this view is missing, the message names
      // cb_cloud_v2_edit_credentials.
      id = R.id.cb_cloud_v2_edit_credentials;
      CheckBox checkboxEditCredentials = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEditCredentials == null) {
        break missingId;
      }

      id = R.id.cb_cloud_v2_eula;
      CheckBox checkboxEula = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEula == null) {
        break missingId;
      }

      id = R.id.cb_cloud_v2_register;
      CheckBox checkboxRegisterCmtCloud = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRegisterCmtCloud == null) {
        break missingId;
      }

      id = R.id.til_cloud_v2_email;
      // The cast follows from the target type, so a view of another class under this id throws
      // ClassCastException on assignment.
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.til_cloud_v2_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.ll_cloud_v2_credentials;
      LinearLayoutCompat layoutCredentials = ViewBindings.findChildViewById(rootView, id);
      if (layoutCredentials == null) {
        break missingId;
      }

      id = R.id.ll_cloud_v2_options;
      LinearLayoutCompat layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.ll_cloud_v2_progress;
      LinearLayoutCompat layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.cpb_cloud_v2_login;
      CustomProgressBar progressTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new CloudLoginBinding((LinearLayout) rootView, checkboxEditCredentials, checkboxEula, checkboxRegisterCmtCloud, inputEmail, inputPassword, layoutCredentials, layoutOptions, layoutProgress, progressTimer);
    }
    // Example: if til_cloud_v2_password is gone, id still holds it, so the message ends with that
    // name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
