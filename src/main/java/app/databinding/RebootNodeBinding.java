/*
 * Binds the reboot node layout, a ConstraintLayout root that holds a reboot button and an included
 * toolbar exposed as a ToolbarBackButtonBinding. bind finds the button, then finds the toolbar
 * view and wraps it, and throws a NullPointerException with the resource name of whichever of the
 * two is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebootNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final ToolbarBackButtonBinding tbRebootNode;

  private RebootNodeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnReboot, @NonNull final ToolbarBackButtonBinding tbRebootNode) {
    this.rootView = rootView;
    this.btnReboot = btnReboot;
    this.tbRebootNode = tbRebootNode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebootNodeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebootNodeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is added to the parent separately below, and only on request; a true attachToParent
    // with a null parent fails there.
    final View root = inflater.inflate(R.layout.fragment_reboot_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebootNodeBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_reboot;
      final Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.tb_reboot_node;
      final View tbRebootNode = ViewBindings.findChildViewById(rootView, id);
      if (tbRebootNode == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its lookup succeeds, so a missing include is reported by
      // id rather than failing inside ToolbarBackButtonBinding.
      final ToolbarBackButtonBinding binding_tbRebootNode = ToolbarBackButtonBinding.bind(tbRebootNode);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RebootNodeBinding((ConstraintLayout) rootView, btnReboot, binding_tbRebootNode);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
