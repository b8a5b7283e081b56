/*
 * Declares the data-binding class for the fragment_download_data layout, holding the all-data
 * switch and the time zone, from-date and to-date inputs. It declares no bindable variable. Every
 * static inflate and bind method goes through ViewDataBinding with this layout id, which yields
 * the concrete subclass generated for the layout, such as FragmentDownloadDataBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class FragmentDownloadDataBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial smAllData;

  @NonNull
  public final TextInputLayout tilFromDate;

  @NonNull
  public final TextInputLayout tilTimeZone;

  @NonNull
  public final TextInputLayout tilToDate;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  public FragmentDownloadDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial smAllData, TextInputLayout tilFromDate, TextInputLayout tilTimeZone,
      TextInputLayout tilToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smAllData = smAllData;
    this.tilFromDate = tilFromDate;
    this.tilTimeZone = tilTimeZone;
    this.tilToDate = tilToDate;
  }

  @NonNull
  public static FragmentDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component, so custom components come in only through
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and picks the generated binding for it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDownloadDataBinding>inflateInternal(inflater, R.layout.fragment_download_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentDownloadDataBinding>inflateInternal(inflater, R.layout.fragment_download_data, null, false, component);
  }

  public static FragmentDownloadDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_download_data.
    return (FragmentDownloadDataBinding)bind(component, view, R.layout.fragment_download_data);
  }
}
