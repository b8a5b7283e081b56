/*
 * Concrete binding whose root is a Toolbar. It hands the superclass a continue button, an image, a
 * container and a title text. The public constructor collects these views with mapBindings, and
 * the private one forwards them in the superclass's order. A dirty-flag word records whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ToolbarButtonBinding extends ToolbarGetLocationBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llc_toolbar_button, 1);
    sViewsWithIds.put(R.id.iv_toolbar_button_image, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.btn_continue_tb_get_location, 4);
  }

  public ToolbarButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }
  private ToolbarButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters. For example,
    // btn_continue_tb_get_location in slot 4 is passed first, and the title in slot 3 is passed
    // last.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ImageView) bindings[2]
        , (LinearLayoutCompat) bindings[1]
        , (TextView) bindings[3]
        );
    ((Toolbar) bindings[0]).setTag(null);
    // Stores this binding as the root tag after the Toolbar's own tag is cleared, so the library
    // can find the binding from the view.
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
        // A nonzero word means pending, until executeBindings clears it.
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
