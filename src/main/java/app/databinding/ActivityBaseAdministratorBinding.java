/*
 * Looks up the required views of an inflated activity_base_administrator tree by id and holds them
 * as fields for the screen. Either inflate overload builds the tree and hands its root to bind.
 * bind checks the views in a fixed order and returns a binding only when all five are found;
 * otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Binding for R.layout.activity_base_administrator. The fragment container is required but not
 * kept; the layout names the fragment it hosts.
 */
public final class ActivityBaseAdministratorBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat header;

  /**
   * This field holds the take-sample button, btn_take_sample_base_administrator; saveButton holds
   * btn_save_base_administrator.
   */
  @NonNull
  public final Button ralriNexButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  private ActivityBaseAdministratorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSaveBaseAdministrator, @NonNull Button btnTakeSampleBaseAdministrator,
      @NonNull FragmentContainerView fcvBaseAdministrator, @NonNull LinearLayoutCompat header,
      @NonNull ToolbarBackButtonBinding toolbar) {
    this.rootView = rootView;
    this.saveButton = btnSaveBaseAdministrator;
    this.ralriNexButton = btnTakeSampleBaseAdministrator;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAdministratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree, so root is the layout's own root view and not parent;
    // attaching is done by hand below. When attachToParent is set, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_base_administrator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAdministratorBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing. For
    // example, a layout without header breaks at that check and the message names R.id.header.
    int id;
    missingId: {
      id = R.id.btn_save_base_administrator;
      Button btnSaveBaseAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBaseAdministrator == null) {
        break missingId;
      }

      id = R.id.btn_take_sample_base_administrator;
      Button btnTakeSampleBaseAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeSampleBaseAdministrator == null) {
        break missingId;
      }

      id = R.id.fcv_base_administrator;
      FragmentContainerView fcvBaseAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (fcvBaseAdministrator == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The included toolbar is a data-binding layout, so it is wrapped by its own bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackButtonBinding binding_toolbar = ToolbarBackButtonBinding.bind(toolbar);

      // The root view must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ActivityBaseAdministratorBinding((LinearLayoutCompat) rootView,
          btnSaveBaseAdministrator, btnTakeSampleBaseAdministrator, fcvBaseAdministrator, header,
          binding_toolbar);
    }
    // getResourceName gives the full package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
