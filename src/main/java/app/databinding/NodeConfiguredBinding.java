/*
 * Binds the configured-node layout: the root LinearLayout plus a message text, a take-sample
 * button and a readings list. The inflate overloads end in bind, which checks the three ids in
 * order and throws NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Holds the views of fragment_node_configured: a message, the readings taken, and a button to take a sample when there are none.
 */
public final class NodeConfiguredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Holds the view with id btn_node_configured_take_sample.
   */
  @NonNull
  public final Button ralriNexButton;

  @NonNull
  public final RecyclerView readingsRecyclerView;

  private NodeConfiguredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText,
      @NonNull Button ralriNexButton,
      @NonNull RecyclerView readingsRecyclerView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.ralriNexButton = ralriNexButton;
    this.readingsRecyclerView = readingsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeConfiguredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeConfiguredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is passed to bind; attaching
    // happens through addView only when asked.
    View root = inflater.inflate(R.layout.fragment_node_configured, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeConfiguredBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the throw can name it.
    int id;
    missingId: {
      id = R.id.tv_node_configured_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.btn_node_configured_take_sample;
      Button ralriNexButton = ViewBindings.findChildViewById(rootView, id);
      if (ralriNexButton == null) {
        break missingId;
      }

      id = R.id.rv_node_configured_readings;
      RecyclerView readingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readingsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new NodeConfiguredBinding((LinearLayout) rootView, messageText, ralriNexButton, readingsRecyclerView);
    }
    // This local shares the block label's name without conflict, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
