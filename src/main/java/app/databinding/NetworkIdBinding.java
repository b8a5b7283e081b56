/*
 * Binds fragment_network_id, a form for a network id and password with a credentials switch and a
 * loading indicator. inflate builds the tree, bind finds nine required children in a fixed order,
 * and the constructor stores each of them as a public field beside the root. The text inputs come
 * in pairs: the TextInputEditText holds the typed text, and the surrounding TextInputLayout is
 * kept as a separate field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class NetworkIdBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomProgressBar progressBar;

  /**
   * The three containers are whole sections of the form; changing a container's visibility affects
   * every view laid out inside it.
   */
  @NonNull
  public final LinearLayoutCompat networkIdData;

  @NonNull
  public final LinearLayoutCompat networkIdLoading;

  @NonNull
  public final LinearLayoutCompat networkIdSwitch;

  @NonNull
  public final SwitchCompat networkCredentialsSwitch;

  @NonNull
  public final TextInputEditText networkIdEditText;

  @NonNull
  public final TextInputEditText networkPswEditText;

  @NonNull
  public final TextInputLayout networkIdLayout;

  @NonNull
  public final TextInputLayout networkPswLayout;

  /**
   * Called only from bind after every lookup returned a view, so all ten fields are non-null on
   * return.
   */
  private NetworkIdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomProgressBar progressBar, @NonNull LinearLayoutCompat networkIdData,
      @NonNull LinearLayoutCompat networkIdLoading, @NonNull LinearLayoutCompat networkIdSwitch,
      @NonNull SwitchCompat networkCredentialsSwitch, @NonNull TextInputEditText networkIdEditText,
      @NonNull TextInputEditText networkPswEditText, @NonNull TextInputLayout networkIdLayout,
      @NonNull TextInputLayout networkPswLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.networkIdData = networkIdData;
    this.networkIdLoading = networkIdLoading;
    this.networkIdSwitch = networkIdSwitch;
    this.networkCredentialsSwitch = networkCredentialsSwitch;
    this.networkIdEditText = networkIdEditText;
    this.networkPswEditText = networkPswEditText;
    this.networkIdLayout = networkIdLayout;
    this.networkPswLayout = networkPswLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done afterwards with
    // addView, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_network_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkIdBinding bind(@NonNull View rootView) {
    int id;
    // Because each step sets id before it searches, a break leaves id naming the missing view. For
    // example, if til_network_psw is absent, eight lookups pass before id holds til_network_psw,
    // and that name goes into the exception.
    missingId: {
      id = R.id.cpb_network_id;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.llc_network_id_data;
      LinearLayoutCompat networkIdData = ViewBindings.findChildViewById(rootView, id);
      if (networkIdData == null) {
        break missingId;
      }

      id = R.id.llc_network_id_loading;
      LinearLayoutCompat networkIdLoading = ViewBindings.findChildViewById(rootView, id);
      if (networkIdLoading == null) {
        break missingId;
      }

      id = R.id.llc_network_id_switch;
      LinearLayoutCompat networkIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (networkIdSwitch == null) {
        break missingId;
      }

      id = R.id.sc_network_credentials;
      // findChildViewById is generic, so the assignment casts the found view. A view of another
      // type under this id fails with ClassCastException, not with the missing-view exception.
      SwitchCompat networkCredentialsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (networkCredentialsSwitch == null) {
        break missingId;
      }

      id = R.id.tie_network_id;
      TextInputEditText networkIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkIdEditText == null) {
        break missingId;
      }

      id = R.id.tie_network_psw;
      TextInputEditText networkPswEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkPswEditText == null) {
        break missingId;
      }

      id = R.id.til_network_id;
      TextInputLayout networkIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkIdLayout == null) {
        break missingId;
      }

      id = R.id.til_network_psw;
      TextInputLayout networkPswLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkPswLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat for this cast to succeed.
      return new NetworkIdBinding((LinearLayoutCompat) rootView, progressBar, networkIdData,
          networkIdLoading, networkIdSwitch, networkCredentialsSwitch, networkIdEditText,
          networkPswEditText, networkIdLayout, networkPswLayout);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
