/*
 * Keeps the set-pointing button's enabled state in step with a LiveData from the view model, and
 * runs the included toolbar's bindings. A new view model or a new LiveData value sets a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits, re-registers the observed
 * LiveData on local field 1 and applies its value. Later value changes come back through
 * onFieldChange.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.jalnotia.JalnoTiaViewModel;

/**
 * Concrete binding for fragment_laser_pointing. Local field 0 is the included toolbar, 1 the
 * view model's enableSetPointingBtnLiveData.
 */
public final class FragmentLaserPointingBindingImpl extends FragmentLaserPointingBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: the root, the toolbar at 1, and the two ids below at 2 and 3.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"toolbar_back_button"}, new int[] {1},
        new int[] {R.layout.toolbar_back_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.laser_time_recycler, 2);
    sViewsWithIds.put(R.id.set_pointing_button, 3);
  }

  /**
   * 0x1 toolbar, 0x2 enable live data, 0x4 the view model variable.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLaserPointingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentLaserPointingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: the toolbar at 0, and the LiveData registered during executeBindings at 1.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[2]
        , (Button) bindings[3]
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
      // Setting only the view-model bit is enough, because 0x4 falls inside the 0x6 mask. The next
      // pass therefore re-reads the LiveData and resets the button.
      mDirtyFlags = 0x4L;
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
    if (variable == null || variable instanceof JalnoTiaViewModel) {
      setJalnoTiaViewModel((JalnoTiaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setJalnoTiaViewModel(@Nullable JalnoTiaViewModel jalnoTiaViewModel) {
    this.mJalnoTiaViewModel = jalnoTiaViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner set here is the one the LiveData registered on field 1 is observed with. It is
    // also passed to the toolbar.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change on field 0 or 1 counts, whatever its id. Field 1 is the LiveData, so a new value
    // sets 0x2.
    if (localFieldId == 0 || localFieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives during binding then
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    JalnoTiaViewModel viewModel = mJalnoTiaViewModel;
    // 0x6 covers the LiveData (0x2) and the view model (0x4). A toolbar-only change gives 0x1 &
    // 0x6 = 0, so the button is left untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      LiveData<?> enabledLiveData = viewModel != null ? viewModel.getEnableSetPointingBtnLiveData() : null;
      // Moves the field-1 observer to the current LiveData, or drops it when there is none, so an
      // old view model's LiveData no longer marks this binding.
      updateLiveDataRegistration(1, enabledLiveData);
      Object enabled = enabledLiveData != null ? enabledLiveData.getValue() : null;
      // safeUnbox turns null into false. With no view model, no LiveData or no value yet, the
      // button is disabled.
      setPointingButton.setEnabled(safeUnbox((Boolean) enabled));
    }
    executeBindingsOn(toolbar);
  }
}
