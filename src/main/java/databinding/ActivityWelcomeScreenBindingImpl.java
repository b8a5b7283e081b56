/*
 * Fills ActivityWelcomeScreenBinding's fields from the inflated welcome layout and runs the
 * refresh cycle for its view-model variable. The public constructor collects the root and six
 * children into a 7-slot array via sViewsWithIds, and the private constructor casts those slots
 * and binds slot 1 as the toolbar. One dirty bit, read and written while synchronized on this,
 * marks a pending refresh. The setter and invalidateAll set the bit, executeBindings clears it,
 * and each of these steps also reaches the toolbar binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.ToolbarMainBinding;

/**
 * Concrete binding for activity_welcome_screen. The layout binds no expressions: setting the view
 * model only stores it. The toolbar include sits below the root, so it is found by its id and
 * bound to its own binding here.
 */
public final class ActivityWelcomeScreenBindingImpl extends ActivityWelcomeScreenBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root DrawerLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.loading_layout, 2);
    sViewsWithIds.put(R.id.firmware_update_layout, 3);
    sViewsWithIds.put(R.id.firmware_update_title, 4);
    sViewsWithIds.put(R.id.firmware_update_image, 5);
    sViewsWithIds.put(R.id.firmware_update_progress, 6);
  }

  /**
   * 0x1 the view model variable.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWelcomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: the root at 0 and the six mapped ids at 1 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityWelcomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[0]
        , (ImageView) bindings[5]
        , (LinearLayoutCompat) bindings[3]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[4]
        , (LinearLayoutCompat) bindings[2]
        , ToolbarMainBinding.bind((View) bindings[1])
        );
    this.drawerLayout.setTag(null);
    // Registers the toolbar as a child, so its rebind requests are handled by this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Replaces the all-ones initial flags with just the view-model bit and schedules the first
    // binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    if (variable == null || variable instanceof WelcomeScreenViewModel) {
      // A null is accepted too and clears the stored view model; any other type returns false.
      setWelcomeViewModel((WelcomeScreenViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setWelcomeViewModel(@Nullable WelcomeScreenViewModel welcomeViewModel) {
    this.mWelcomeViewModel = welcomeViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the toolbar's observers follow the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the constructor passes a count of 0, so no
    // change is ever reported.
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
