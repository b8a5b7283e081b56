/*
 * Fills the activity_take_sample binding from the array that mapBindings builds: slot 0 is the
 * root, slots 1 and 2 are the included toolbars, and slots 3 to 5 are the views with ids.
 * mDirtyFlags uses 0x1 for the back toolbar, 0x2 for the close toolbar and 0x4 for the view model.
 * The setter and onFieldChange set bits, and invalidateAll resets the flags to the view-model bit.
 * executeBindings clears every bit and runs both toolbars' pending bindings, and the lifecycle
 * owner and each invalidation are passed on to the toolbars.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.ralrinex.RalriNexViewModel;

/**
 * Concrete binding for activity_take_sample. The view model is kept for the layout; no view takes
 * a value from it, so binding only runs the two included toolbars.
 */
public final class ActivityTakeSampleBindingImpl extends ActivityTakeSampleBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root, the two toolbars and the three ids below.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"toolbar_back_button", "toolbar_close_button"},
        new int[] {1, 2}, new int[] {R.layout.toolbar_back_button, R.layout.toolbar_close_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fcv_take_sample, 3);
    sViewsWithIds.put(R.id.action_button, 4);
    sViewsWithIds.put(R.id.skip_button, 5);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4 before any
   * binding runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTakeSampleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityTakeSampleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: the included toolbars.
    super(bindingComponent, root, 2
        , (Button) bindings[4]
        , (ToolbarBackButtonBinding) bindings[1]
        , (ToolbarBinding) bindings[2]
        , (Button) bindings[5]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Marks each toolbar as contained in this binding, so its rebind requests are routed through
    // this one.
    setContainedBinding(this.backToolbar);
    setContainedBinding(this.closeToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so pending toolbar bits are dropped; the two toolbars are
      // invalidated themselves on the next lines.
      mDirtyFlags = 0x4L;
    }
    backToolbar.invalidateAll();
    closeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own bits are checked under the lock first; the toolbars are asked only when
      // none are set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return backToolbar.hasPendingBindings() || closeToolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variableId is not compared. Null or any RalriNexViewModel is stored; anything else returns
    // false and leaves the binding unchanged.
    if (variable == null || variable instanceof RalriNexViewModel) {
      setRalriNexViewModel((RalriNexViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setRalriNexViewModel(@Nullable RalriNexViewModel ralriNexViewModel) {
    this.mRalriNexViewModel = ralriNexViewModel;
    synchronized(this) {
      // Only marks the view-model bit. The rebind is scheduled, not run here.
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    backToolbar.setLifecycleOwner(lifecycleOwner);
    closeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only change id 0 on local field 0 or 1 counts: field 0 sets 0x1 and field 1 sets 0x2. Any
    // other change returns false.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // All bits are cleared at once because no view here reads the view model. Even with only 0x4
      // set, a pass just runs the toolbars' pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(backToolbar);
    executeBindingsOn(closeToolbar);
  }
}
