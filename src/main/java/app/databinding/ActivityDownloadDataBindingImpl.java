/*
 * Connects activity_download_data to its view model and its two included toolbar bindings,
 * tracking pending work as bits: 0x1 and 0x2 for changes reported by the two toolbars, 0x4 for the
 * view model. Setters and invalidateAll set bits and request a rebind; executeBindings clears them
 * and rebinds only the toolbars.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;

/**
 * Concrete binding for activity_download_data. The view model is kept for the layout; no view
 * takes a value from it, so binding only runs the two included toolbars. Views are found by id.
 */
public final class ActivityDownloadDataBindingImpl extends ActivityDownloadDataBinding {

  /**
   * All bits stay set until the constructor's invalidateAll narrows them, so the binding counts as
   * pending from creation.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDownloadDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two local fields: the included toolbars.
    super(bindingComponent, root, 2,
        (Button) root.findViewById(R.id.start_button),
        (Button) root.findViewById(R.id.stop_button),
        (FragmentContainerView) root.findViewById(R.id.fcv_download_data_fragment),
        ToolbarBackButtonBinding.bind(root.findViewById(R.id.toolbar)),
        ToolbarBinding.bind(root.findViewById(R.id.toolbar_binding)));
    // The toolbars are registered as contained, so they belong to this binding as its children.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings() || toolbarBinding.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variableId is not checked: null or any DownloadDataViewModel is taken, and a value of
    // another type returns false.
    if (variable == null || variable instanceof DownloadDataViewModel) {
      setDataDownloadViewmodel((DownloadDataViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDataDownloadViewmodel(@Nullable DownloadDataViewModel dataDownloadViewModel) {
    this.mDataDownloadViewModel = dataDownloadViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 sets 0x1 and local field 1 sets 0x2, each only for field id 0; any other pair
    // is refused with false.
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
      // Flags are cleared before the toolbars run, so a change reported while they bind sets a new
      // bit rather than being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(toolbarBinding);
  }
}
