/*
 * Declares the typed view fields and the single view-model variable for activity_take_sample, plus
 * the static entry points that create a binding. Both inflate and bind go through the data binding
 * library, which picks the concrete class for this layout. That class fills these fields through
 * the constructor and implements the setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.ralrinex.RalriNexViewModel;

/**
 * Data binding for activity_take_sample, variable ralriNexViewModel. The take-a-sample fragments
 * go in fcv_take_sample; the activity drives both toolbars and the two buttons itself.
 */
public abstract class ActivityTakeSampleBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ToolbarBackButtonBinding backToolbar;

  @NonNull
  public final ToolbarBinding closeToolbar;

  @NonNull
  public final Button skipButton;

  /**
   * Written only by the concrete setter. It stays null until a view model is set, and
   * getRalriNexViewModel returns it as it is.
   */
  @Nullable
  public RalriNexViewModel mRalriNexViewModel;

  public ActivityTakeSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ToolbarBackButtonBinding backToolbar, ToolbarBinding closeToolbar,
      Button skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backToolbar = backToolbar;
    this.closeToolbar = closeToolbar;
    this.skipButton = skipButton;
  }

  public abstract void setRalriNexViewModel(@Nullable RalriNexViewModel ralriNexViewModel);

  @Nullable
  public RalriNexViewModel getRalriNexViewModel() {
    return mRalriNexViewModel;
  }

  @NonNull
  public static ActivityTakeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityTakeSampleBinding>inflateInternal(inflater,
        R.layout.activity_take_sample, root, attachToRoot, null);
  }

  public static ActivityTakeSampleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_take_sample, so that the library returns
    // this layout's binding and the cast holds.
    return (ActivityTakeSampleBinding) bind(null, view, R.layout.activity_take_sample);
  }
}
