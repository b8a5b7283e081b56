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

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Concrete binding for activity_gnss_corrections_coverage_test. It declares no variables; the
 * included toolbar is a binding of its own, rebound and invalidated with this one.
 */
public final class GnssCorrectionsCoverageTestBindingImpl extends GnssCorrectionsCoverageTestBinding {
  /**
   * Slot 1 holds the included toolbar_back_button binding.
   */
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"toolbar_back_button"}, new int[] {1},
        new int[] {R.layout.toolbar_back_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fcv_corrections_coverage_test, 2);
    sViewsWithIds.put(R.id.first_button, 3);
    sViewsWithIds.put(R.id.second_button, 4);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public GnssCorrectionsCoverageTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the toolbar and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GnssCorrectionsCoverageTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the included toolbar binding.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (FragmentContainerView) bindings[2]
        , (ToolbarBackButtonBinding) bindings[1]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change of any property (id 0) reported by the included toolbar marks bit 0x1 dirty.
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
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
