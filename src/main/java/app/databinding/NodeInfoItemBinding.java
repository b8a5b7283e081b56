/*
 * Binds item_node_info, a single row made of an icon, a header, a value and a suffix text. inflate
 * builds the row, and bind finds the four children in that order. The constructor stores them with
 * the root, so callers set each part directly without searching. A missing child makes bind throw
 * a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class NodeInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView suffix;

  /**
   * value and suffix are separate TextViews, so the value and the text shown after it can be
   * changed independently.
   */
  @NonNull
  public final TextView value;

  /**
   * Reached only from bind, after all four lookups succeeded.
   */
  private NodeInfoItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon,
      @NonNull TextView header, @NonNull TextView suffix, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
    this.suffix = suffix;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the row its layout params from that
    // parent while leaving it detached unless attachToParent is set.
    View root = inflater.inflate(R.layout.item_node_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first missing child. For example,
    // if tv_node_info_suffix is absent, the icon and header are found, and the error names
    // tv_node_info_suffix.
    missingId: {
      id = R.id.iv_node_info_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_node_info_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_node_info_suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.tv_node_info_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayoutCompat.
      return new NodeInfoItemBinding((LinearLayoutCompat) rootView, icon, header, suffix, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
