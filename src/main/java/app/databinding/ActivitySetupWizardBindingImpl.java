package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;
import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Concrete binding for activity_setup_wizard. Its one variable, the wizard's view model, is only
 * stored: no view of the layout is bound to it by an expression. The two included toolbars are
 * bindings of their own, rebound and invalidated with this one.
 */
public final class ActivitySetupWizardBindingImpl extends ActivitySetupWizardBinding {
  /**
   * Slots 1 and 2 hold the included toolbar_back_button and toolbar_close_button bindings.
   */
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"toolbar_back_button", "toolbar_close_button"},
        new int[] {1, 2}, new int[] {R.layout.toolbar_back_button, R.layout.toolbar_close_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 3);
    sViewsWithIds.put(R.id.next_button, 4);
    sViewsWithIds.put(R.id.no_finish_button, 5);
    sViewsWithIds.put(R.id.no_skip_button, 6);
    sViewsWithIds.put(R.id.yes_finish_button, 7);
    sViewsWithIds.put(R.id.step_one_layout, 8);
    sViewsWithIds.put(R.id.step_two_layout, 9);
    sViewsWithIds.put(R.id.step_four_layout, 10);
    sViewsWithIds.put(R.id.step_three_layout, 11);
    sViewsWithIds.put(R.id.step_five_layout, 12);
    sViewsWithIds.put(R.id.nav_host_fragment, 13);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySetupWizardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root, the two toolbars and the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySetupWizardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: the included toolbar bindings.
    super(bindingComponent, root, 2
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (Button) bindings[7]
        , (LinearLayoutCompat) bindings[8]
        , (LinearLayoutCompat) bindings[9]
        , (LinearLayoutCompat) bindings[10]
        , (LinearLayoutCompat) bindings[11]
        , (LinearLayoutCompat) bindings[12]
        , (FragmentContainerView) bindings[13]
        , (ToolbarBackButtonBinding) bindings[1]
        , (ToolbarBinding) bindings[2]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setContainedBinding(this.fragmentContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    fragmentContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings() || fragmentContainer.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout's only variable; a value of another type is refused.
    if (variable == null || variable instanceof ConfigState) {
      setSetupWizardViewModel((ConfigState) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSetupWizardViewModel(@Nullable ConfigState setupWizardViewModel) {
    this.mSetupWizardViewModel = setupWizardViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    fragmentContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change reported by an included toolbar marks its bit dirty (0x1 and 0x2).
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(fragmentContainer);
  }
}
