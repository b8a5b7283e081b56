/*
 * Abstract data binding for the close-button toolbar layout, holding its image, button container
 * and title. The static bind methods ask the data-binding library for a view's binding and cast it
 * to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

/**
 * Data-binding class for toolbar_close_button. It is abstract, and CloseButtonToolbarBinding is
 * the concrete form that bind returns.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarButtonImage;

  @NonNull
  public final LinearLayoutCompat llcToolbarButton;

  @NonNull
  public final TextView tvToolbarCloseButtonTitle;

  public ToolbarBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView ivToolbarButtonImage,
      @NonNull final LinearLayoutCompat llcToolbarButton,
      @NonNull final TextView tvToolbarCloseButtonTitle) {
    // The base takes the component, the root and the local field count; the three views are stored
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarButtonImage = ivToolbarButtonImage;
    this.llcToolbarButton = llcToolbarButton;
    this.tvToolbarCloseButtonTitle = tvToolbarCloseButtonTitle;
  }

  public static ToolbarBinding bind(@NonNull final View view) {
    // Uses the app-wide default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The cast throws ClassCastException if the binding made for this layout is not a
    // ToolbarBinding.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar_close_button);
  }
}
