/*
 * Declares the typed view fields and the view-model slot of activity_welcome_screen, along with
 * the static entry points that inflate or bind it through the data-binding library. Subclasses
 * fill the fields through the constructor and implement the setter, and the getter reads back
 * whatever the setter stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brivano.loadsensing.wsapp.app.welcome.WelcomeScreenViewModel;
import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.databinding.ToolbarMainBinding;

/**
 * Data binding for activity_welcome_screen, variable welcomeViewModel.
 * ActivityWelcomeScreenBindingImpl is the form that inflate and bind return.
 */
public abstract class ActivityWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView firmwareUpdateImage;

  @NonNull
  public final LinearLayoutCompat firmwareUpdateLayout;

  @NonNull
  public final ProgressBar firmwareUpdateProgress;

  @NonNull
  public final TextView firmwareUpdateTitle;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  /**
   * The included toolbar_main.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Written only by the subclass setter; it stays null until a view model is set, and becomes null
   * again if null is passed.
   */
  @Nullable
  public WelcomeScreenViewModel mWelcomeViewModel;

  public ActivityWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView firmwareUpdateImage, LinearLayoutCompat firmwareUpdateLayout,
      ProgressBar firmwareUpdateProgress, TextView firmwareUpdateTitle, LinearLayoutCompat loadingLayout,
      ToolbarMainBinding toolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks; the welcome
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.firmwareUpdateImage = firmwareUpdateImage;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.firmwareUpdateProgress = firmwareUpdateProgress;
    this.firmwareUpdateTitle = firmwareUpdateTitle;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setWelcomeViewModel(@Nullable WelcomeScreenViewModel welcomeViewModel);

  @Nullable
  public WelcomeScreenViewModel getWelcomeViewModel() {
    return mWelcomeViewModel;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the library use its default binding component, and the layout id
    // decides which concrete class is built.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater,
        R.layout.activity_welcome_screen, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeScreenBinding bind(@NonNull View view) {
    // Resolves the binding for the view through the library using this layout id and no binding
    // component; the cast assumes that id yields this type.
    return (ActivityWelcomeScreenBinding) bind(null, view, R.layout.activity_welcome_screen);
  }
}
