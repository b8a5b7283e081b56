/*
 * Holds the views of the activity_main layout as typed fields, plus the MainViewModel bound to
 * them, for the Android data binding library. The static inflate and bind methods create the
 * binding through ViewDataBinding for R.layout.activity_main, so callers get every view without
 * looking it up. setMainViewModel is abstract, so a subclass decides how the model is stored and
 * applied. getMainViewModel reads mMainViewModel directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.app.main.MainViewModel;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomScrollView;

import app.databinding.ToolbarMainBinding;

/**
 * Data binding for activity_main, variable mainViewModel. ActivityMainBindingImpl is the form
 * that inflate and bind return.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * This view field and the ones below are final: each is set once in the constructor and never
   * replaced.
   */
  @NonNull
  public final Button bottomActionButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView mainMenuRecycler;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView nodeIdText;

  @NonNull
  public final TextView nodeModelText;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final CustomScrollView scrollLayout;

  @NonNull
  public final Button setLastConfigButton;

  /**
   * The included toolbar_main (id tb_main).
   */
  @NonNull
  public final ToolbarMainBinding toolbarInclude;

  @NonNull
  public final Button topActionButton;

  @NonNull
  public final RecyclerView topNotificationRecycler;

  @NonNull
  public final LinearLayoutCompat usbWarningView;

  /**
   * Not final and nullable: it stays null until a model is set, so getMainViewModel can return
   * null.
   */
  @Nullable
  public MainViewModel mMainViewModel;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bottomActionButton, DrawerLayout drawerLayout, RecyclerView mainMenuRecycler,
      ImageView moreButton, TextView nodeIdText, TextView nodeModelText, View popupAnchor,
      CustomScrollView scrollLayout, Button setLastConfigButton, ToolbarMainBinding toolbarInclude,
      Button topActionButton, RecyclerView topNotificationRecycler, LinearLayoutCompat usbWarningView) {
    // The three base arguments go to ViewDataBinding unchanged before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionButton = bottomActionButton;
    this.drawerLayout = drawerLayout;
    this.mainMenuRecycler = mainMenuRecycler;
    this.moreButton = moreButton;
    this.nodeIdText = nodeIdText;
    this.nodeModelText = nodeModelText;
    this.popupAnchor = popupAnchor;
    this.scrollLayout = scrollLayout;
    this.setLastConfigButton = setLastConfigButton;
    this.toolbarInclude = toolbarInclude;
    this.topActionButton = topActionButton;
    this.topNotificationRecycler = topNotificationRecycler;
    this.usbWarningView = usbWarningView;
  }

  /**
   * Abstract, so what happens to the layout's bound expressions when the model changes depends on
   * the subclass.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot flag go to the layout inflater: with a root and false, the root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main,
        root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root view, e.g. by
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from activity_main; the cast takes the result of
    // the base bind for that layout as an ActivityMainBinding.
    return (ActivityMainBinding) bind(null, view, R.layout.activity_main);
  }
}
