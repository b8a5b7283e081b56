/*
 * Wraps the reboot progress layout, a ConstraintLayout root with one required CustomProgressBar,
 * pb_reboot_node. inflate creates the tree from fragment_reboot_node_performing and calls bind,
 * which looks the bar up and throws a NullPointerException with its resource name when it is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebootNodePerformingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressBar pbRebootNode;

  private RebootNodePerformingBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomProgressBar pbRebootNode) {
    this.rootView = rootView;
    this.pbRebootNode = pbRebootNode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebootNodePerformingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebootNodePerformingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; the view is added below when
    // attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_reboot_node_performing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebootNodePerformingBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // There is only one lookup, so the exception, when thrown, always names pb_reboot_node.
    missingId: {
      id = R.id.pb_reboot_node;
      final CustomProgressBar pbRebootNode = ViewBindings.findChildViewById(rootView, id);
      if (pbRebootNode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new RebootNodePerformingBinding((ConstraintLayout) rootView, pbRebootNode);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
