/*
 * Data-binding class for fragment_radio_coverage_test. It exposes five radio buttons, three
 * buttons, nine section containers, four text inputs, two text views and a nested toolbar binding,
 * and it carries the RadioCoverageTestViewModel that the layout's expressions read. A generated
 * subclass finds the views, passes them to the constructor and implements the view-model setter.
 * Callers get instances only through the static inflate and bind overloads, which go through
 * ViewDataBinding with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

public abstract class FragmentRadioCoverageTestBinding extends ViewDataBinding {
  /**
   * Null until a view model is assigned; getRadioCoverageViewModel returns it unchanged.
   */
  @Bindable
  public RadioCoverageTestViewModel mRadioCoverageViewModel;

  @NonNull
  public final AppCompatRadioButton radioButtonOne;

  @NonNull
  public final AppCompatRadioButton radioButtonTwo;

  @NonNull
  public final AppCompatRadioButton radioButtonThree;

  @NonNull
  public final AppCompatRadioButton radioButtonFour;

  @NonNull
  public final AppCompatRadioButton radioButtonFive;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final LinearLayoutCompat llSectionOne;

  @NonNull
  public final LinearLayoutCompat llSectionTwo;

  @NonNull
  public final LinearLayoutCompat llSectionThree;

  @NonNull
  public final LinearLayoutCompat llSectionFour;

  @NonNull
  public final LinearLayoutCompat llSectionFive;

  @NonNull
  public final LinearLayoutCompat llSectionSix;

  @NonNull
  public final LinearLayoutCompat llSectionSeven;

  @NonNull
  public final LinearLayoutCompat llSectionEight;

  @NonNull
  public final LinearLayoutCompat llSectionNine;

  /**
   * Binding of an included toolbar layout; the views inside it are reached through its own fields,
   * not through this class.
   */
  @NonNull
  public final ToolbarBackButtonBinding includeStatus;

  @NonNull
  public final TextInputLayout tilOne;

  @NonNull
  public final TextInputLayout tilTwo;

  @NonNull
  public final TextInputLayout tilThree;

  @NonNull
  public final TextInputLayout tilFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * Neighbouring parameters often share a type, so the subclass must pass them in this exact
   * order. The first Button, cardOne, cardTwo, unusedSectionOne and unusedSectionTwo are taken as
   * arguments but are not assigned to any field.
   */
  public FragmentRadioCoverageTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radioButtonOne,
      AppCompatRadioButton radioButtonTwo, AppCompatRadioButton radioButtonThree,
      AppCompatRadioButton radioButtonFour, AppCompatRadioButton radioButtonFive,
      Button unusedButton, Button buttonOne, Button buttonTwo, Button buttonThree,
      LinearLayoutCompat llSectionOne, CardView cardOne, CardView cardTwo,
      LinearLayoutCompat llSectionTwo, LinearLayoutCompat llSectionThree,
      LinearLayoutCompat llSectionFour, LinearLayoutCompat llSectionFive,
      LinearLayoutCompat unusedSectionOne, LinearLayoutCompat llSectionSix,
      LinearLayoutCompat llSectionSeven, LinearLayoutCompat llSectionEight,
      LinearLayoutCompat llSectionNine, LinearLayoutCompat unusedSectionTwo,
      ToolbarBackButtonBinding includeStatus, TextInputLayout tilOne, TextInputLayout tilTwo,
      TextInputLayout tilThree, TextInputLayout tilFour, TextView tvOne, TextView tvTwo) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonFive = radioButtonFive;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.llSectionOne = llSectionOne;
    this.llSectionTwo = llSectionTwo;
    this.llSectionThree = llSectionThree;
    this.llSectionFour = llSectionFour;
    this.llSectionFive = llSectionFive;
    this.llSectionSix = llSectionSix;
    this.llSectionSeven = llSectionSeven;
    this.llSectionEight = llSectionEight;
    this.llSectionNine = llSectionNine;
    this.includeStatus = includeStatus;
    this.tilOne = tilOne;
    this.tilTwo = tilTwo;
    this.tilThree = tilThree;
    this.tilFour = tilFour;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  /**
   * Implemented by the generated subclass; the annotation allows null.
   */
  public abstract void setRadioCoverageViewModel(@Nullable RadioCoverageTestViewModel radioCoverageViewModel);

  @Nullable
  public RadioCoverageTestViewModel getRadioCoverageViewModel() {
    return mRadioCoverageViewModel;
  }

  @NonNull
  public static FragmentRadioCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component; custom components come in only through the
    // deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // view later.
    return ViewDataBinding.<FragmentRadioCoverageTestBinding>inflateInternal(inflater, R.layout.fragment_radio_coverage_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRadioCoverageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout attributes are not resolved against a container.
    return ViewDataBinding.<FragmentRadioCoverageTestBinding>inflateInternal(inflater, R.layout.fragment_radio_coverage_test, null, false, component);
  }

  public static FragmentRadioCoverageTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioCoverageTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_radio_coverage_test.
    return (FragmentRadioCoverageTestBinding)bind(component, view, R.layout.fragment_radio_coverage_test);
  }
}
