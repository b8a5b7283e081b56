/*
 * Abstract binding for the set-last-config fragment layout. It exposes action buttons, four
 * panels, three password inputs, a list, an included toolbar binding and eight titled text views.
 * Views reach the fields only through the constructor, which a concrete subclass calls after
 * collecting them from the inflated tree. The inflate and bind overloads all resolve to the
 * fragment_set_last_config layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.ui.customviews.CustomScrollView;
import com.brivano.loadsensing.wsapp.ui.customviews.PasswordView;
import com.brivano.loadsensing.wsapp.ui.customviews.TitledTextView;

/**
 * No data-bound variables are declared, so this class has only view fields and factory methods.
 */
public abstract class SetLastConfigFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * The four panels are containers, so callers can show or hide each block of settings as a unit.
   */
  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  /**
   * The three password inputs use the custom PasswordView type, not a plain text field.
   */
  @NonNull
  public final PasswordView passwordOne;

  @NonNull
  public final PasswordView passwordTwo;

  @NonNull
  public final PasswordView passwordThree;

  /**
   * The list of settings entries. It shows nothing until an adapter is set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar has its own binding, so its child views are reached through this object.
   */
  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  /**
   * The eight titled text fields are assigned from same-typed constructor parameters, matched by
   * position alone.
   */
  @NonNull
  public final TitledTextView titledTextEight;

  @NonNull
  public final TitledTextView titledTextFive;

  @NonNull
  public final TitledTextView titledTextFour;

  @NonNull
  public final TitledTextView titledTextOne;

  @NonNull
  public final TitledTextView titledTextSeven;

  @NonNull
  public final TitledTextView titledTextSix;

  @NonNull
  public final TitledTextView titledTextThree;

  @NonNull
  public final TitledTextView titledTextTwo;

  public SetLastConfigFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, CardView cvSettingsButtonsBlock,
      CardView cvSettingsConfig, LinearLayout firstPanel, LinearLayout secondPanel,
      LinearLayout thirdPanel, LinearLayout fourthPanel, PasswordView passwordOne,
      PasswordView passwordTwo, PasswordView passwordThree, RecyclerView recyclerView,
      CustomScrollView scrollView, ToolbarBackButtonBinding toolbar,
      TitledTextView titledTextOne, TitledTextView titledTextTwo, TitledTextView titledTextThree,
      TitledTextView titledTextFour, TitledTextView titledTextFive,
      TitledTextView titledTextSix, TitledTextView titledTextSeven,
      TitledTextView titledTextEight) {
    // All constructor arguments are positional. The card views and scroll view are received
    // alongside the rest. Swapping two parameters of the same type, such as the panels or titled
    // texts, would silently attach the wrong view to a field with no error.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.passwordOne = passwordOne;
    this.passwordTwo = passwordTwo;
    this.passwordThree = passwordThree;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titledTextOne = titledTextOne;
    this.titledTextTwo = titledTextTwo;
    this.titledTextThree = titledTextThree;
    this.titledTextFour = titledTextFour;
    this.titledTextFive = titledTextFive;
    this.titledTextSix = titledTextSix;
    this.titledTextSeven = titledTextSeven;
    this.titledTextEight = titledTextEight;
  }

  @NonNull
  public static SetLastConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SetLastConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded, and the library picks the concrete binding class for
    // the layout id.
    return ViewDataBinding.<SetLastConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_set_last_config, root, attachToRoot, component);
  }

  @NonNull
  public static SetLastConfigFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container, so the root gets no layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SetLastConfigFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetLastConfigFragmentBinding>inflateInternal(inflater, R.layout.fragment_set_last_config, null, false, component);
  }

  public static SetLastConfigFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SetLastConfigFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_set_last_config.
    return (SetLastConfigFragmentBinding)bind(component, view, R.layout.fragment_set_last_config);
  }
}
