package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.sensor.settings.SensorSettingsViewModel;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Concrete binding for activity_sensor_settings. Its one variable, the view model, is only held:
 * the layout binds no expression to it. The two included toolbars are bindings of their own,
 * rebound and invalidated with this one.
 */
public final class ActivitySensorSettingsBindingImpl extends ActivitySensorSettingsBinding {
  /**
   * Slot 1 holds the included toolbar_back_button binding, slot 2 the toolbar_close_button one.
   */
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[] {"toolbar_back_button", "toolbar_close_button"},
        new int[] {1, 2}, new int[] {R.layout.toolbar_back_button, R.layout.toolbar_close_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_axis_configuration, 3);
    sViewsWithIds.put(R.id.fcv_sensor_settings, 4);
    sViewsWithIds.put(R.id.card_two, 5);
    sViewsWithIds.put(R.id.fcv_dig_sensor_settings, 6);
    sViewsWithIds.put(R.id.fcv_take_sample, 7);
    sViewsWithIds.put(R.id.fragment_container_three, 8);
    sViewsWithIds.put(R.id.sm_alarm, 9);
    sViewsWithIds.put(R.id.card_one, 10);
    sViewsWithIds.put(R.id.btn_one, 11);
    sViewsWithIds.put(R.id.btn_two, 12);
    sViewsWithIds.put(R.id.btn_three, 13);
    sViewsWithIds.put(R.id.btn_four, 14);
    sViewsWithIds.put(R.id.btn_five, 15);
    sViewsWithIds.put(R.id.btn_six, 16);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySensorSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root, the two toolbars and the fourteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySensorSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: the included toolbar bindings. The containers are passed in the order of
    // the base constructor: fragmentContainer (sensor settings), One (DIG list), Three, Two (take
    // a sample).
    super(bindingComponent, root, 2
        , (Button) bindings[11]
        , (Button) bindings[16]
        , (Button) bindings[13]
        , (Button) bindings[15]
        , (Button) bindings[14]
        , (Button) bindings[12]
        , (CardView) bindings[10]
        , (CardView) bindings[5]
        , (FragmentContainerView) bindings[4]
        , (FragmentContainerView) bindings[6]
        , (FragmentContainerView) bindings[8]
        , (FragmentContainerView) bindings[7]
        , (NestedScrollView) bindings[3]
        , (ToolbarBackButtonBinding) bindings[1]
        , (ToolbarBinding) bindings[2]
        , (TextView) bindings[9]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setContainedBinding(this.includeToolbar);
    setContainedBinding(this.includeContent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    includeToolbar.invalidateAll();
    includeContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return includeToolbar.hasPendingBindings() || includeContent.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The only variable is the view model; a value of another type is refused.
    if (variable == null || variable instanceof SensorSettingsViewModel) {
      setSensorSettingsViewModel((SensorSettingsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSensorSettingsViewModel(@Nullable SensorSettingsViewModel sensorSettingsViewModel) {
    this.mSensorSettingsViewModel = sensorSettingsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
    includeContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change of any property (id 0) reported by an included toolbar marks its bit dirty.
    if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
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
    executeBindingsOn(includeToolbar);
    executeBindingsOn(includeContent);
  }
}
