/*
 * Binds the more-node-info screen: a LinearLayoutCompat root with a header icon, a header text, a
 * RecyclerView of info rows and an included back-button toolbar. bind checks four ids in order and
 * throws a NullPointerException naming the first one missing. The toolbar view is wrapped by
 * ToolbarBackButtonBinding.bind as soon as it is found. The holder renames what it keeps: infoList
 * is the view at rv_node_info_data, and toolbar is the nested holder for tb_more_node_info.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class MoreNodeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  /**
   * Stores only the RecyclerView and the nested toolbar holder, under names that differ from their
   * ids; the icon and header text are checked by bind but not kept.
   */
  private MoreNodeInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivNodeInfoIcon, @NonNull RecyclerView rvNodeInfoData,
      @NonNull ToolbarBackButtonBinding tbMoreNodeInfo,
      @NonNull TextView tvNodeInfoHeader) {
    this.rootView = rootView;
    this.infoList = rvNodeInfoData;
    this.toolbar = tbMoreNodeInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreNodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreNodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true, addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_more_node_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreNodeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_node_info_icon;
      ImageView ivNodeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeInfoIcon == null) {
        break missingId;
      }

      id = R.id.rv_node_info_data;
      RecyclerView rvNodeInfoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNodeInfoData == null) {
        break missingId;
      }

      id = R.id.tb_more_node_info;
      View tbMoreNodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbMoreNodeInfo == null) {
        break missingId;
      }
      // The nested bind runs before tv_node_info_header is checked, so the toolbar holder exists
      // by the time the last lookup happens.
      ToolbarBackButtonBinding binding_tbMoreNodeInfo = ToolbarBackButtonBinding.bind(tbMoreNodeInfo);

      id = R.id.tv_node_info_header;
      TextView tvNodeInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeInfoHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new MoreNodeInfoBinding((LinearLayoutCompat) rootView, ivNodeInfoIcon, rvNodeInfoData,
          binding_tbMoreNodeInfo, tvNodeInfoHeader);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
