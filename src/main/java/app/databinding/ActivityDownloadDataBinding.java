/*
 * Holds typed references to the views of the download-data screen layout and to the view model
 * bound into it. The static inflate overloads create the activity_download_data layout through the
 * data binding library, and the bind overloads attach to a view that has already been inflated.
 * The view model reference lives in mDataDownloadViewModel. A concrete subclass writes it through
 * setDataDownloadViewmodel, and getDataDownloadViewmodel reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.download.DownloadDataViewModel;

/**
 * The class is abstract, so a concrete subclass supplies the setter and the binding logic.
 * Instances come only from the inflate and bind methods.
 */
public abstract class ActivityDownloadDataBinding extends ViewDataBinding {

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Stays null until setDataDownloadViewmodel is called, and the getter returns it unchanged.
   */
  public DownloadDataViewModel mDataDownloadViewModel;

  public ActivityDownloadDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startButton, Button stopButton, FragmentContainerView fcvDownloadDataFragment,
      ToolbarBackButtonBinding toolbar, ToolbarBinding toolbarBinding) {
    // The toolbar and toolbarBinding fields each hold a separate included-layout binding, and the
    // caller passes them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.toolbar = toolbar;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component, so the library's default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadDataBinding>inflateInternal(inflater, R.layout.activity_download_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadDataBinding>inflateInternal(inflater, R.layout.activity_download_data, null, false, component);
  }

  public static ActivityDownloadDataBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDownloadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast holds only when the view
    // was inflated from activity_download_data.
    return (ActivityDownloadDataBinding)bind(component, view, R.layout.activity_download_data);
  }

  public abstract void setDataDownloadViewmodel(
      @Nullable DownloadDataViewModel dataDownloadViewModel);

  @Nullable
  public final DownloadDataViewModel getDataDownloadViewmodel() {
    return mDataDownloadViewModel;
  }
}
