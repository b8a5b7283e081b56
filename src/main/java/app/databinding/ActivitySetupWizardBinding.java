/*
 * Holds typed references to the views of the setup wizard activity layout, so an activity can
 * reach its five step sections, its navigation and finish buttons and two included toolbar
 * bindings without looking views up itself. Instances come from the static inflate or bind
 * methods, which pass the activity_setup_wizard layout to the data binding library. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated ones, so every
 * path ends in inflateInternal or the base bind call. The ConfigState model is kept in a field,
 * but storing it is left to a subclass through the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.setupwizard.ConfigState;

public abstract class ActivitySetupWizardBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * Model used by the layout; it stays null until a subclass's setSetupWizardViewModel assigns it,
   * and the getter returns whatever was last stored.
   */
  public ConfigState mSetupWizardViewModel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button noSkipButton;

  @NonNull
  public final Button noFinishButton;

  @NonNull
  public final LinearLayoutCompat stepFourLayout;

  @NonNull
  public final LinearLayoutCompat stepOneLayout;

  @NonNull
  public final LinearLayoutCompat stepThreeLayout;

  @NonNull
  public final LinearLayoutCompat stepTwoLayout;

  @NonNull
  public final LinearLayoutCompat stepFiveLayout;

  @NonNull
  public final Button yesFinishButton;

  /**
   * These are bindings of included layouts, not plain views, so their inner views are reached
   * through these objects.
   */
  @NonNull
  public final ToolbarBackButtonBinding toolbar;
  @NonNull
  public final ToolbarBinding fragmentContainer;

  public ActivitySetupWizardBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final Button backButton,
      @NonNull final Button nextButton, @NonNull final Button noFinishButton,
      @NonNull final Button noSkipButton, @NonNull final Button yesFinishButton,
      @NonNull final LinearLayoutCompat stepOneLayout,
      @NonNull final LinearLayoutCompat stepTwoLayout,
      @NonNull final LinearLayoutCompat stepFourLayout,
      @NonNull final LinearLayoutCompat stepThreeLayout,
      @NonNull final LinearLayoutCompat stepFiveLayout,
      @NonNull final FragmentContainerView navHostFragment,
      @NonNull final ToolbarBackButtonBinding toolbar,
      @NonNull final ToolbarBinding fragmentContainer) {
    // The base class keeps the root view and the number of observable fields it must watch for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.noSkipButton = noSkipButton;
    this.noFinishButton = noFinishButton;
    this.stepFourLayout = stepFourLayout;
    this.yesFinishButton = yesFinishButton;
    this.stepOneLayout = stepOneLayout;
    this.stepTwoLayout = stepTwoLayout;
    this.stepThreeLayout = stepThreeLayout;
    this.stepFiveLayout = stepFiveLayout;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivitySetupWizardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Forwards with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetupWizardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupWizardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivitySetupWizardBinding>inflateInternal(inflater, R.layout.activity_setup_wizard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetupWizardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root comes back
    // detached.
    return ViewDataBinding.<ActivitySetupWizardBinding>inflateInternal(inflater, R.layout.activity_setup_wizard, null, false, component);
  }

  public static ActivitySetupWizardBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupWizardBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // activity_setup_wizard.
    return (ActivitySetupWizardBinding)bind(component, view, R.layout.activity_setup_wizard);
  }

  @Nullable
  public ConfigState getSetupWizardViewModel() {
    return mSetupWizardViewModel;
  }

  /**
   * Left abstract so the concrete binding can store the model and schedule a rebind.
   */
  public abstract void setSetupWizardViewModel(@Nullable final ConfigState setupWizardViewModel);
}
