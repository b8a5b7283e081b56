/*
 * Binds fragment_network_size, whose LinearLayout root must hold a text field with id
 * et_network_size and a TextInputLayout with id til_change_node_id. bind looks them up in that
 * order and throws a NullPointerException naming whichever id is missing first. Only the edit text
 * is kept as a field next to the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class NetworkSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText networkSizeEditText;

  private NetworkSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText networkSizeEditText, @NonNull LinearLayout rootLayout,
      @NonNull TextInputLayout belveFenLayout) {
    this.rootView = rootView;
    this.networkSizeEditText = networkSizeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; addView attaches it afterwards
    // when asked.
    View root = inflater.inflate(R.layout.fragment_network_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_network_size;
      TextInputEditText networkSizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkSizeEditText == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a child, so it needs no lookup and can never be
      // reported missing. This cast runs before the second lookup, so a non-LinearLayout root
      // throws ClassCastException even when til_change_node_id is absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.til_change_node_id;
      // The layout found under til_change_node_id is held in belveFenLayout; it must exist for
      // bind to succeed.
      TextInputLayout belveFenLayout = ViewBindings.findChildViewById(rootView, id);
      if (belveFenLayout == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootLayout.
      return new NetworkSizeBinding((LinearLayout) rootView, networkSizeEditText, rootLayout,
          belveFenLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
