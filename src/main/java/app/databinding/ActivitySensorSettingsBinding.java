/*
 * Gives typed access to the views of the activity_sensor_settings layout under data binding, and
 * holds the SensorSettingsViewModel that the layout's expressions read. Callers get an instance
 * from one of the static inflate or bind methods, all of which go through ViewDataBinding with
 * this layout id. They then pass in the view model through the abstract setter, which a generated
 * subclass implements. The two include fields hold the bindings of nested toolbar layouts, so the
 * views inside those toolbars are reached through them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.sensor.settings.SensorSettingsViewModel;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class ActivitySensorSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView ralriNexContainer;

  @NonNull
  public final ToolbarBinding includeContent;

  @NonNull
  public final ToolbarBackButtonBinding includeToolbar;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The view model last assigned, or null until one is assigned; getSensorSettingsViewModel
   * returns this field as it is.
   */
  @Bindable
  public SensorSettingsViewModel mSensorSettingsViewModel;

  /**
   * Stores views the generated subclass has already found in the inflated tree. Several
   * neighbouring parameters share a type, so argument order matters: ralriNexContainer is filled
   * from the fragmentContainerTwo argument, not from fragmentContainer.
   */
  public ActivitySensorSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOne, Button btnSix, Button btnThree, Button btnFive,
      Button btnFour, Button btnTwo, CardView cardOne, CardView cardTwo,
      FragmentContainerView fragmentContainer, FragmentContainerView fragmentContainerOne,
      FragmentContainerView fragmentContainerThree, FragmentContainerView fragmentContainerTwo,
      NestedScrollView scrollContainer, ToolbarBackButtonBinding includeToolbar,
      ToolbarBinding includeContent, TextView smAlarm) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnTwo = btnTwo;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.fragmentContainer = fragmentContainer;
    this.ralriNexContainer = fragmentContainerTwo;
    this.scrollContainer = scrollContainer;
    this.includeToolbar = includeToolbar;
    this.includeContent = includeContent;
  }

  public abstract void setSensorSettingsViewModel(@Nullable SensorSettingsViewModel sensorSettingsViewModel);

  @Nullable
  public SensorSettingsViewModel getSensorSettingsViewModel() {
    return mSensorSettingsViewModel;
  }

  @NonNull
  public static ActivitySensorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so a custom component can enter only through
    // the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class generated for it. When
    // attachToRoot is false, the root only supplies layout parameters.
    return ViewDataBinding.<ActivitySensorSettingsBinding>inflateInternal(inflater, R.layout.activity_sensor_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySensorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySensorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout attributes are not resolved against a container,
    // and the caller must add the view itself.
    return ViewDataBinding.<ActivitySensorSettingsBinding>inflateInternal(inflater, R.layout.activity_sensor_settings, null, false, component);
  }

  public static ActivitySensorSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_sensor_settings; a view from another
    // layout yields a binding of a different class.
    return (ActivitySensorSettingsBinding)bind(component, view, R.layout.activity_sensor_settings);
  }
}
