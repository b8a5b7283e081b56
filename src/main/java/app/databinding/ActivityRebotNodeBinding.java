/*
 * Binds the activity_rebot_node layout, whose root must be a plain LinearLayout, after checking
 * that the fcv_reebot_node fragment container is inside it. The one-argument inflate passes a null
 * parent and does not attach. The three-argument one inflates and attaches only when asked. Both
 * hand the root to bind, which can also be called on a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ActivityRebotNodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ActivityRebotNodeBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fcvReebotNode) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebotNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebotNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView leaves the attach decision to
    // attachToParent, so a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.activity_rebot_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebotNodeBinding bind(@NonNull View rootView) {
    FragmentContainerView fcvReebotNode =
        ViewBindings.findChildViewById(rootView, R.id.fcv_reebot_node);
    if (fcvReebotNode == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fcv_reebot_node);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityRebotNodeBinding((LinearLayout) rootView, fcvReebotNode);
  }
}
