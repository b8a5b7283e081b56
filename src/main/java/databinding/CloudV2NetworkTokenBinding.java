/*
 * Holds fragment_cloud_v2_network_token's views as typed fields, including a nested
 * ToolbarBackButtonBinding for the included toolbar. inflate creates the tree, and bind looks up
 * seven ids in order. Six of the found views are used directly; the last is a container view
 * handed on to the toolbar's own bind. If any id is not found, bind throws with that id's name
 * instead of returning.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBackButtonBinding;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of fragment_cloud_v2_network_token: the token field, and the wait for the LoRa session with its own back toolbar.
 */
public final class CloudV2NetworkTokenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputNetworkToken;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearLayoutCompat layoutWaiting;

  @NonNull
  public final CustomProgressBar progressTimer;

  @NonNull
  public final ProgressBar progressWaiting;

  @NonNull
  public final TextView textWaitingMessage;

  /**
   * Binding of the view found by tb_wait_network_token, created in bind after that view is found.
   */
  @NonNull
  public final ToolbarBackButtonBinding waitToolbar;

  private CloudV2NetworkTokenBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputNetworkToken,
      @NonNull LinearLayoutCompat layoutContent,
      @NonNull LinearLayoutCompat layoutWaiting,
      @NonNull CustomProgressBar progressTimer,
      @NonNull ProgressBar progressWaiting,
      @NonNull TextView textWaitingMessage,
      @NonNull ToolbarBackButtonBinding waitToolbar) {
    this.rootView = rootView;
    this.inputNetworkToken = inputNetworkToken;
    this.layoutContent = layoutContent;
    this.layoutWaiting = layoutWaiting;
    this.progressTimer = progressTimer;
    this.progressWaiting = progressWaiting;
    this.textWaitingMessage = textWaitingMessage;
    this.waitToolbar = waitToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudV2NetworkTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudV2NetworkTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches afterwards when asked, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_cloud_v2_network_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudV2NetworkTokenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.til_network_token;
      TextInputLayout inputNetworkToken = ViewBindings.findChildViewById(rootView, id);
      if (inputNetworkToken == null) {
        break missingId;
      }

      id = R.id.ll_network_token_content;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_network_token_waiting;
      LinearLayoutCompat layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.cpb_network_token;
      CustomProgressBar progressTimer = ViewBindings.findChildViewById(rootView, id);
      if (progressTimer == null) {
        break missingId;
      }

      id = R.id.pb_network_token_waiting;
      ProgressBar progressWaiting = ViewBindings.findChildViewById(rootView, id);
      if (progressWaiting == null) {
        break missingId;
      }

      id = R.id.tv_network_token_waiting;
      TextView textWaitingMessage = ViewBindings.findChildViewById(rootView, id);
      if (textWaitingMessage == null) {
        break missingId;
      }

      id = R.id.tb_wait_network_token;
      // Typed as a plain View because only the include's root is needed here; its children are
      // resolved by ToolbarBackButtonBinding.bind, not by this block.
      View waitToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (waitToolbarRoot == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so this block reports a missing
      // tb_wait_network_token itself, and anything missing inside it is left to this call.
      ToolbarBackButtonBinding waitToolbar = ToolbarBackButtonBinding.bind(waitToolbarRoot);

      // The root cast fails with ClassCastException unless the layout's top view is a
      // LinearLayout.
      return new CloudV2NetworkTokenBinding((LinearLayout) rootView, inputNetworkToken, layoutContent, layoutWaiting, progressTimer, progressWaiting, textWaitingMessage, waitToolbar);
    }
    // Example: if tv_network_token_waiting is absent, the first five lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
