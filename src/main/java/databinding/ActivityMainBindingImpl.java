/*
 * Ties activity_main's views to typed fields and runs the data-binding refresh cycle for its one
 * variable and its included toolbar. The public constructor maps the inflated tree into a 13-slot
 * array using sViewsWithIds, and the private constructor casts each slot into the parent's fields.
 * A single dirty bit, guarded by synchronizing on this, records that the view model changed. The
 * setters and invalidateAll set that bit and request a rebind, and executeBindings clears it.
 * Every refresh, lifecycle owner and pending check is passed on to the toolbar's own binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomScrollView;

import app.databinding.ToolbarMainBinding;

/**
 * Concrete binding for activity_main. The layout binds no expressions: setting the view model only
 * stores it. The toolbar include sits below the root, so it is found by its id and bound to its
 * own binding here.
 */
public final class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * Maps each child view id to its slot in the bindings array; mapBindings uses it to place each
   * view it finds.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root DrawerLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_main, 1);
    sViewsWithIds.put(R.id.scroll_layout, 2);
    sViewsWithIds.put(R.id.usb_warning_view, 3);
    sViewsWithIds.put(R.id.top_notification_recycler, 4);
    sViewsWithIds.put(R.id.node_id_text, 5);
    sViewsWithIds.put(R.id.node_model_text, 6);
    sViewsWithIds.put(R.id.more_button, 7);
    sViewsWithIds.put(R.id.popup_anchor, 8);
    sViewsWithIds.put(R.id.top_action_button, 9);
    sViewsWithIds.put(R.id.set_last_config_button, 10);
    sViewsWithIds.put(R.id.main_menu_recycler, 11);
    sViewsWithIds.put(R.id.bottom_action_button, 12);
  }

  /**
   * 0x1 the view model variable.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 13 slots: the root at 0 plus the twelve ids placed at 1 through 12, so every index
    // the private constructor reads exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[12]
        , (DrawerLayout) bindings[0]
        , (RecyclerView) bindings[11]
        , (ImageView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[8]
        , (CustomScrollView) bindings[2]
        , (Button) bindings[10]
        , ToolbarMainBinding.bind((View) bindings[1])
        , (Button) bindings[9]
        , (RecyclerView) bindings[4]
        , (LinearLayoutCompat) bindings[3]
        );
    // Clears the root's plain tag before setRootTag attaches this binding to the root view.
    this.drawerLayout.setTag(null);
    // Links the toolbar binding to this one, so a rebind that the toolbar requests is carried out
    // through this binding.
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    // The field initializer left every flag bit set; this call narrows the flags to the view-model
    // bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This runs outside the lock; only the read of this binding's own flags is guarded.
    return toolbarInclude.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable == null || variable instanceof MainViewModel) {
      setMainViewModel((MainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
    this.mMainViewModel = mainViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(toolbarInclude);
  }
}
