/*
 * Abstract data binding for the fragment_gnss_sync_configuration layout that keeps a progress bar
 * and two TextInputLayouts as fields. Instances come from ViewDataBinding's inflateInternal and
 * bind, keyed by this layout id. The plain inflate and bind entry points pass a null component to
 * the deprecated overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class GnssSyncConfigurationBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextInputLayout gatewayIdInputLayout;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * The field names differ from the parameter names: progressBar is stored as loadingView,
   * tilPrimary as gatewayIdInputLayout and tilSecondary as passwordInputLayout.
   */
  public GnssSyncConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llcGnssSyncConfiguration, ProgressBar progressBar,
      TextInputLayout tilPrimary, TextInputLayout tilSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = progressBar;
    this.gatewayIdInputLayout = tilPrimary;
    this.passwordInputLayout = tilSecondary;
  }

  @NonNull
  public static GnssSyncConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the default component initializes DataBindingUtil and its shared mapper
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Two-argument overload with a null component; it inflates with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static GnssSyncConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // reading the default component initializes DataBindingUtil and its shared mapper
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static GnssSyncConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. attachToRoot decides whether the
    // new tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gnss_sync_configuration, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GnssSyncConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gnss_sync_configuration, null, false, component);
  }

  public static GnssSyncConfigurationBinding bind(@NonNull View view) {
    // reading the default component initializes DataBindingUtil and its shared mapper
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GnssSyncConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to this layout id. The general ViewDataBinding result is cast to this
    // type.
    return (GnssSyncConfigurationBinding)bind(component, view, R.layout.fragment_gnss_sync_configuration);
  }
}
