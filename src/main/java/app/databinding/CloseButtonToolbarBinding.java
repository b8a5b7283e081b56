/*
 * Data binding for a close-button toolbar layout. The public constructor has mapBindings collect
 * the views under root into a slot array, then hands the image, container and title views to the
 * ToolbarBinding superclass. No bindable variables are declared, so a rebind only clears
 * mDirtyFlags. invalidateAll marks the binding dirty, and hasPendingBindings reports that until
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class CloseButtonToolbarBinding extends ToolbarBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * entries start at 1.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llc_toolbar_button, 1);
    sViewsWithIds.put(R.id.iv_toolbar_button_image, 2);
    sViewsWithIds.put(R.id.tv_toolbar_close_button_title, 3);
  }

  // the given binding component is not used; null is passed on instead
  public CloseButtonToolbarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 4 covers the root at slot 0 plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CloseButtonToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mDirtyFlags = -1;
    ((androidx.appcompat.widget.Toolbar) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
