/*
 * Wraps the `fragment_change_node_id` layout. `inflate` builds the view tree and passes its root
 * to `bind`, which looks up each required child by id in a fixed order. If any is absent, `bind`
 * throws a `NullPointerException` naming the first missing one. Found views become final fields,
 * the toolbar include becomes a nested `ToolbarBackButtonBinding`, and `getRoot` returns the root
 * `LinearLayoutCompat`. Nothing is cached, so every `bind` call repeats the lookups and returns a
 * new instance.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * View binding for the {@code fragment_change_node_id} layout.
 */
public final class BelveFenBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBelveFen;

  @NonNull
  public final TextInputEditText etBelveFen;

  /**
   * Holds a nested binding made by `ToolbarBackButtonBinding.bind` from the view with id
   * `tb_change_node_id`, not that view itself.
   */
  @NonNull
  public final ToolbarBackButtonBinding tbBelveFen;

  @NonNull
  public final TextInputLayout tilBelveFen;

  /**
   * The change button and the input layout under the names NodeIdTextWatcher reads; the same
   * views as btnBelveFen and tilBelveFen.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * llcBelveFen and tvExplanationTextBelveFen must exist for bind to succeed, but neither
   * is stored.
   */
  private BelveFenBinding2(@NonNull final LinearLayoutCompat rootView,
      @NonNull final Button btnBelveFen, @NonNull final TextInputEditText etBelveFen,
      @NonNull final LinearLayoutCompat llcBelveFen,
      @NonNull final ToolbarBackButtonBinding tbBelveFen,
      @NonNull final TextInputLayout tilBelveFen,
      @NonNull final TextView tvExplanationTextBelveFen) {
    this.rootView = rootView;
    this.btnBelveFen = btnBelveFen;
    this.etBelveFen = etBelveFen;
    this.tbBelveFen = tbBelveFen;
    this.tilBelveFen = tilBelveFen;
    // `button` and `btnBelveFen` take the same parameter, and both fields are final, so they stay
    // one object for the binding's lifetime.
    this.button = btnBelveFen;
    this.inputLayout = tilBelveFen;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BelveFenBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with `attachToParent` false inflates the layout without a parent's
    // `LayoutParams` and touches no view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelveFenBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach off always returns the layout's own root, which `bind` casts to
    // `LinearLayoutCompat`. The parent still supplies `LayoutParams` when it is given.
    final View root = inflater.inflate(R.layout.fragment_change_node_id, parent, false);
    if (attachToParent) {
      // Asking for attachment requires a non-null parent. The root is appended after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelveFenBinding2 bind(@NonNull final View rootView) {
    // `id` is declared outside the labelled block so that after a break it still holds the id
    // whose lookup failed.
    int id;
    // Any lookup that returns null breaks out here. Reaching the `return` at the block's end means
    // all six views were found.
    missingId: {
      id = R.id.btn_change_node_id;
      final Button btnBelveFen = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBelveFen == null) {
        break missingId;
      }

      id = R.id.et_change_node_id;
      final TextInputEditText etBelveFen = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etBelveFen == null) {
        break missingId;
      }

      id = R.id.llc_change_node_id;
      final LinearLayoutCompat llcBelveFen = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llcBelveFen == null) {
        break missingId;
      }

      id = R.id.tb_change_node_id;
      // This view is fetched as a plain `View` because its subtree is handed to
      // `ToolbarBackButtonBinding.bind` rather than kept.
      final View tbBelveFen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tbBelveFen == null) {
        break missingId;
      }
      final ToolbarBackButtonBinding binding_tbBelveFen
          = ToolbarBackButtonBinding.bind(tbBelveFen);

      id = R.id.til_change_node_id;
      final TextInputLayout tilBelveFen = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilBelveFen == null) {
        break missingId;
      }

      id = R.id.tv_explanation_text_change_node_id;
      final TextView tvExplanationTextBelveFen = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationTextBelveFen == null) {
        break missingId;
      }

      // The cast requires the passed view to be a `LinearLayoutCompat`; any other type throws
      // `ClassCastException` here.
      return new BelveFenBinding2((LinearLayoutCompat) rootView, btnBelveFen,
          etBelveFen, llcBelveFen, binding_tbBelveFen, tilBelveFen,
          tvExplanationTextBelveFen);
    }
    // `getResourceName` gives the id as `package:type/entry`, which the message reports.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
