/*
 * Concrete binding for fragment_download_data that has no variables or expressions, so its work is
 * limited to placing views and tracking a dirty flag. The constructor maps the view tree into
 * slots, passes the views to the parent class, marks itself dirty and requests a rebind.
 * executeBindings later just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class FragmentDownloadDataBindingImpl extends FragmentDownloadDataBinding {
  // Binding slot of each view with an id; slot 0 is the root.
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * A nonzero value means a rebind is pending. It starts at -1, the constructor's call to
   * invalidateAll sets it to 1, and executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.til_time_zone, 1);
    sViewsWithIds.put(R.id.til_from_date, 2);
    sViewsWithIds.put(R.id.til_to_date, 3);
    sViewsWithIds.put(R.id.sm_all_data, 4);
  }

  public FragmentDownloadDataBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the tree into an array of five slots: the root at 0 and the four ids from
    // sViewsWithIds at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentDownloadDataBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, final Object[] bindings) {
    // Slots map to arguments by the table above: slot 1 (til_time_zone) becomes tilTimeZone, slot
    // 2 tilFromDate, slot 3 tilToDate and slot 4 smAllData. The local field count is 0 because
    // nothing is observed.
    super(bindingComponent, root, 0
      , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[1]
      , (com.google.android.material.textfield.TextInputLayout) bindings[3]
      );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Attaches this binding to the root view, whose own tag was cleared on the line above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Holding this object's lock keeps this write and the reset in executeBindings from
    // interleaving across threads.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
