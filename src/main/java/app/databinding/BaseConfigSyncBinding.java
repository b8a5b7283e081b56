/*
 * Concrete binding whose root is a LinearLayoutCompat. It fills the superclass's credentials
 * container, progress spinner and two text input layouts from the tagged view tree. The public
 * constructor collects the views with mapBindings and hands them to the private one. The
 * dirty-flag methods then track whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class BaseConfigSyncBinding extends GnssSyncConfigurationBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llc_base_config_sync_dataserver_credentials, 1);
    sViewsWithIds.put(R.id.til_gw_id_dataserver, 2);
    sViewsWithIds.put(R.id.til_remote_psw_dataserver, 3);
    sViewsWithIds.put(R.id.progress_spinner, 4);
  }

  public BaseConfigSyncBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }
  private BaseConfigSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its views in this order: container, spinner, then the two input
    // layouts. Slot 4 therefore goes before slots 2 and 3.
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (ProgressBar) bindings[4]
        , (TextInputLayout) bindings[2]
        , (TextInputLayout) bindings[3]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Clears the root's tag and stores this binding as the root tag, which lets the library find
    // the binding from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, including the value invalidateAll sets, counts as pending until
        // executeBindings zeroes it.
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
