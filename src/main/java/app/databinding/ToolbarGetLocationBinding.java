/*
 * Abstract data binding for the toolbar_get_location layout that keeps a Button and a
 * LinearLayoutCompat as fields. Its inflate and bind methods hand the layout id to
 * ViewDataBinding's inflateInternal and bind, which return the binding created for that layout.
 * The short overloads pass a null component.
 */
package app.databinding;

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

import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class ToolbarGetLocationBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat llcToolbarButton;

  /**
   * Views arrive by position from the caller, so the argument order must match the parameter
   * order.
   */
  public ToolbarGetLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView ivToolbarButtonImage, LinearLayoutCompat llcToolbarButton,
      TextView tvToolbarButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.llcToolbarButton = llcToolbarButton;
  }

  @NonNull
  public static ToolbarGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ToolbarGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_get_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_get_location, null, false, component);
  }

  public static ToolbarGetLocationBinding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static ToolbarGetLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from toolbar_get_location, whose id is passed here. The general result is
    // cast to this type.
    return (ToolbarGetLocationBinding)bind(component, view, R.layout.toolbar_get_location);
  }
}
