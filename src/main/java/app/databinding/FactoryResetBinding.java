/*
 * Binds the factory reset layout: a LinearLayoutCompat root with the reset button, a nested
 * toolbar binding and three further views that bind requires but does not keep. The toolbar entry
 * is found as a plain View and then wrapped by ToolbarBackButtonBinding.bind, so that class
 * resolves its inner views. inflate builds the tree from fragment_factory_reset and hands it to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FactoryResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnFactoryReset;

  @NonNull
  public final ToolbarBackButtonBinding tbFactoryReset;

  private FactoryResetBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final Button btnFactoryReset, @NonNull final CardView cvFactoryButtonBlock,
      @NonNull final LinearLayoutCompat llcFactoryResetDialog,
      @NonNull final ToolbarBackButtonBinding tbFactoryReset,
      @NonNull final TextView tvExplanationTextFactoryResetDialog) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.tbFactoryReset = tbFactoryReset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoryResetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoryResetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching; attachToParent adds the view afterwards and needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.fragment_factory_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryResetBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_factory_reset;
      final Button btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.cv_factory_button_block;
      final CardView cvFactoryButtonBlock = ViewBindings.findChildViewById(rootView, id);
      if (cvFactoryButtonBlock == null) {
        break missingId;
      }

      id = R.id.llc_factory_reset_dialog;
      final LinearLayoutCompat llcFactoryResetDialog = ViewBindings.findChildViewById(rootView, id);
      if (llcFactoryResetDialog == null) {
        break missingId;
      }

      id = R.id.tb_factory_reset;
      // The included toolbar is looked up as a plain View; its inner views belong to
      // toolbar_back_button and are resolved when it is wrapped below.
      final View tbFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (tbFactoryReset == null) {
        break missingId;
      }
      // Wrapped before the explanation text is checked, so the toolbar is converted even when that
      // later lookup fails and ends in the exception.
      final ToolbarBackButtonBinding binding_tbFactoryReset = ToolbarBackButtonBinding.bind(tbFactoryReset);

      id = R.id.tv_explanation_text_factory_reset_dialog;
      final TextView tvExplanationTextFactoryResetDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationTextFactoryResetDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, and the constructor receives the nested binding
      // rather than the raw toolbar view.
      return new FactoryResetBinding((LinearLayoutCompat) rootView, btnFactoryReset,
          cvFactoryButtonBlock, llcFactoryResetDialog, binding_tbFactoryReset,
          tvExplanationTextFactoryResetDialog);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
