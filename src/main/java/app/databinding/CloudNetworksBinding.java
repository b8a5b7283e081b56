/*
 * Holds the views of the fragment_cloud_v2_networks_list layout as final fields, found once at
 * bind time. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * seven ids in a fixed order and wraps the tb_wait_lora_session view with ToolbarBinding.bind. It
 * constructs the binding only if every lookup returns a view; a missing one aborts with an
 * exception naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

public final class CloudNetworksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomProgressBar cpbNodeRegister;

  @NonNull
  public final LinearLayout llNetworks;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayoutCompat llcLoraSessionActivation;

  @NonNull
  public final RecyclerView rvCmtCloudNetworks;

  @NonNull
  public final TextView tvWaiting;

  private CloudNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull CustomProgressBar cpbNodeRegister, @NonNull LinearLayout llNetworks,
      @NonNull LinearLayout llToolbar, @NonNull LinearLayoutCompat llcLoraSessionActivation,
      @NonNull RecyclerView rvCmtCloudNetworks, @NonNull ToolbarBinding tbWaitLoraSession,
      @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.cpbNodeRegister = cpbNodeRegister;
    this.llNetworks = llNetworks;
    this.llToolbar = llToolbar;
    this.llcLoraSessionActivation = llcLoraSessionActivation;
    this.rvCmtCloudNetworks = rvCmtCloudNetworks;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. When attaching is
    // asked for, it is done with addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_cloud_v2_networks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudNetworksBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves the first missing id for
    // the error message. For example, if llToolbar is absent the method stops there and never
    // looks up the later views.
    missingId: {
      id = R.id.cpb_node_register;
      CustomProgressBar cpbNodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (cpbNodeRegister == null) {
        break missingId;
      }

      id = R.id.llNetworks;
      LinearLayout llNetworks = ViewBindings.findChildViewById(rootView, id);
      if (llNetworks == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.llc_lora_session_activation;
      LinearLayoutCompat llcLoraSessionActivation = ViewBindings.findChildViewById(rootView, id);
      if (llcLoraSessionActivation == null) {
        break missingId;
      }

      id = R.id.rv_cmt_cloud_networks;
      RecyclerView rvCmtCloudNetworks = ViewBindings.findChildViewById(rootView, id);
      if (rvCmtCloudNetworks == null) {
        break missingId;
      }

      id = R.id.tb_wait_lora_session;
      View tbWaitLoraSession = ViewBindings.findChildViewById(rootView, id);
      if (tbWaitLoraSession == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by ToolbarBinding.bind before the last
      // lookup.
      ToolbarBinding binding_tbWaitLoraSession = ToolbarBinding.bind(tbWaitLoraSession);

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind receives a root of any
      // other type.
      return new CloudNetworksBinding((LinearLayout) rootView, cpbNodeRegister, llNetworks,
          llToolbar, llcLoraSessionActivation, rvCmtCloudNetworks, binding_tbWaitLoraSession,
          tvWaiting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
