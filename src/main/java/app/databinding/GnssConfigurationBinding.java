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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Abstract data-binding class for fragment_gnss_configuration. GnssConfigurationBindingImpl
 * supplies the views, and the public fields are set once in the constructor.
 */
public abstract class GnssConfigurationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatRadioButton arbGnssTypeBase;

  @NonNull
  public final AppCompatRadioButton arbGnssTypeRover;

  @NonNull
  public final CheckBox chbInstallationMode;

  @NonNull
  public final CardView cvInstallationModeEnabledTextBlock;

  @NonNull
  public final Spinner spinnerBaseId;

  @NonNull
  public final Spinner spinnerWarmup;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvRegion;

  /**
   * Parameters come in name order, not layout order. A subclass must pass each view at its
   * matching position. Many share the TextView type, so swapping two of them would compile and
   * bind the wrong views.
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
    this.arbGnssTypeBase = arbGnssTypeBase;
    this.arbGnssTypeRover = arbGnssTypeRover;
    this.chbInstallationMode = chbInstallationMode;
    this.cvInstallationModeEnabledTextBlock = cvInstallationModeEnabledTextBlock;
    this.spinnerBaseId = spinnerBaseId;
    this.spinnerWarmup = spinnerWarmup;
    this.tvAccuracy = tvAccuracy;
    this.tvAltitude = tvAltitude;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvRegion = tvRegion;
  }

  @NonNull
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper initializes its holder class
    DataBinderMapperImpl mapper = d1.g_2.a_3;
    // Delegates with no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper initializes its holder class
    DataBinderMapperImpl mapper = d1.g_2.a_3;
    // With attachToRoot false, root only supplies layout parameters and does not receive the
    // inflated view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload names the same layout id, so renaming the layout means updating each of them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gnss_configuration, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GnssConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gnss_configuration, null, false, component);
  }

  public static GnssConfigurationBinding bind(@NonNull View view) {
    // reading the shared mapper initializes its holder class
    DataBinderMapperImpl mapper = d1.g_2.a_3;
    // Binds a view that is already inflated, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static GnssConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_gnss_configuration.
    return (GnssConfigurationBinding)bind(component, view, R.layout.fragment_gnss_configuration);
  }
}
