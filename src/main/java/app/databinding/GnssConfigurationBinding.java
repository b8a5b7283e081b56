/*
 * Abstract data binding for the fragment_gnss_configuration layout. It keeps two radio buttons, a
 * checkbox, a card, two spinners and five value text views as final fields. The static inflate and
 * bind methods go through ViewDataBinding's inflateInternal and bind, which create the binding
 * registered for this layout id. The non-deprecated entry points pass a null component to the
 * deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class GnssConfigurationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatRadioButton typeBaseRadio;

  @NonNull
  public final AppCompatRadioButton typeRoverRadio;

  @NonNull
  public final CheckBox installationModeCheckBox;

  @NonNull
  public final CardView installationModeTextBlock;

  @NonNull
  public final Spinner baseIdSpinner;

  @NonNull
  public final Spinner warmupSpinner;

  @NonNull
  public final TextView accuracyValue;

  @NonNull
  public final TextView altitudeValue;

  @NonNull
  public final TextView latitudeValue;

  @NonNull
  public final TextView longitudeValue;

  @NonNull
  public final TextView regionValue;

  /**
   * Receives 24 views by position after the local field count. Because most of them are TextViews,
   * swapping the order here without updating the caller would compile yet put the wrong views in
   * these fields.
   */
  public GnssConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton arbGnssTypeBase, AppCompatRadioButton arbGnssTypeRover,
      CheckBox chbInstallationMode, CardView cvInstallationModeEnabledTextBlock,
      LinearLayoutCompat llcGnssConfiguration, LinearLayoutCompat llcGnssType,
      LinearLayoutCompat llcGnssTypeBase, LinearLayoutCompat llcGnssTypeRover,
      Spinner spinnerBaseId, Spinner spinnerWarmup, TextView tvAccuracy,
      TextView tvAccuracyText, TextView tvAltitude, TextView tvAltitudeText,
      TextView tvBaseId, TextView tvCorrections, TextView tvLatitude, TextView tvLatitudeText,
      TextView tvLongitude, TextView tvLongitudeText, TextView tvRegion, TextView tvRegionText,
      TextView tvTitle, TextView tvWarmup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeBaseRadio = arbGnssTypeBase;
    this.typeRoverRadio = arbGnssTypeRover;
    this.installationModeCheckBox = chbInstallationMode;
    this.installationModeTextBlock = cvInstallationModeEnabledTextBlock;
    this.baseIdSpinner = spinnerBaseId;
    this.warmupSpinner = spinnerWarmup;
    this.accuracyValue = tvAccuracy;
    this.altitudeValue = tvAltitude;
    this.latitudeValue = tvLatitude;
    this.longitudeValue = tvLongitude;
    this.regionValue = tvRegion;
  }

  @NonNull
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the default component initializes DataBindingUtil and its shared mapper
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated two-argument overload with a null component, which inflates with
    // no parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // reading the default component initializes DataBindingUtil and its shared mapper
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for its root. The
    // new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gnss_configuration, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gnss_configuration, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must come from fragment_gnss_configuration, since the
   * layout id passed below selects the binding that is created.
   */
  public static GnssConfigurationBinding bind(@NonNull View view) {
    // reading the default component initializes DataBindingUtil and its shared mapper
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GnssConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the given layout id, so the
    // result is cast to this type.
    return (GnssConfigurationBinding)bind(component, view, R.layout.fragment_gnss_configuration);
  }
}
