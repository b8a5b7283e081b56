/*
 * Concrete binding that fetches each view with findViewById on the root and passes them, with a
 * binding for the included toolbar, to the base constructor. Rebind state lives in mDirtyFlags.
 * The constructor's invalidateAll sets it and requests a rebind, onFieldChange adds a bit when the
 * toolbar reports a change, and executeBindings clears it and runs the toolbar's bindings. The
 * toolbar is kept in step for invalidation, pending checks and the lifecycle owner.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomScrollView;
import com.brivano.loadsensing.wsapp.ui.customviews.PasswordView;
import com.brivano.loadsensing.wsapp.ui.customviews.TitledTextView;

/**
 * Concrete binding for fragment_set_last_config. It declares no variables; binding only runs the
 * included toolbar. Views are found by id.
 */
public final class SetLastConfigFragmentBindingImpl extends SetLastConfigFragmentBinding {

  /**
   * Every access in the methods below happens under synchronized(this); a nonzero value means a
   * rebind is pending.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * If a view is missing from the layout, findViewById returns null, and the cast passes that null
   * on to the base.
   */
  public SetLastConfigFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One local field: the included toolbar binding.
    super(bindingComponent, root, 1,
        (Button) root.findViewById(R.id.primary_button),
        (Button) root.findViewById(R.id.secondary_button),
        (CardView) root.findViewById(R.id.cv_settings_buttons_block),
        (CardView) root.findViewById(R.id.cv_settings_config),
        (LinearLayout) root.findViewById(R.id.first_panel),
        (LinearLayout) root.findViewById(R.id.second_panel),
        (LinearLayout) root.findViewById(R.id.third_panel),
        (LinearLayout) root.findViewById(R.id.fourth_panel),
        (PasswordView) root.findViewById(R.id.password_one),
        (PasswordView) root.findViewById(R.id.password_two),
        (PasswordView) root.findViewById(R.id.password_three),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (CustomScrollView) root.findViewById(R.id.scroll_view),
        ToolbarBackButtonBinding.bind(root.findViewById(R.id.toolbar)),
        (TitledTextView) root.findViewById(R.id.titled_text_one),
        (TitledTextView) root.findViewById(R.id.titled_text_two),
        (TitledTextView) root.findViewById(R.id.titled_text_three),
        (TitledTextView) root.findViewById(R.id.titled_text_four),
        (TitledTextView) root.findViewById(R.id.titled_text_five),
        (TitledTextView) root.findViewById(R.id.titled_text_six),
        (TitledTextView) root.findViewById(R.id.titled_text_seven),
        (TitledTextView) root.findViewById(R.id.titled_text_eight));
    // Reads this.toolbar, so it can only run after super has stored the fields.
    setContainedBinding(this.toolbar);
    // Tags the root with this binding so the binding can be found again from its view.
    setRootTag(root);
    // Runs last, once every field is set, so the first rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: after this the flags are 2, so hasPendingBindings returns true until
      // executeBindings sets them back to 0.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, which tells callers the value was not taken.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the pair 0/0 marks the binding dirty and returns true; any other pair leaves the flags
    // alone and returns false.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the toolbar runs, so a change reported during that run sets a fresh bit
      // instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
