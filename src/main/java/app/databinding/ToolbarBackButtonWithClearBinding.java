/*
 * Declares typed access to toolbar_back_button_with_clear, a toolbar with a LinearLayoutCompat
 * button area, a title TextView and a clear TextView. The constructor also takes an ImageView but
 * stores only those three fields. Callers get an instance through inflate or bind; the short
 * overloads add DataBindingUtil's default component and forward to inflateInternal or the base
 * bind with this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public abstract class ToolbarBackButtonWithClearBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llcToolbarButton;

  @NonNull
  public final TextView tvToolbarBackButtonTitle;

  @NonNull
  public final TextView tvClear;

  public ToolbarBackButtonWithClearBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final ImageView ivClear,
      @NonNull final LinearLayoutCompat llcToolbarButton,
      @NonNull final TextView tvToolbarBackButtonTitle,
      @NonNull final TextView tvClear) {
    // The base class takes the root view and the number of observable fields to watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.llcToolbarButton = llcToolbarButton;
    this.tvToolbarBackButtonTitle = tvToolbarBackButtonTitle;
    this.tvClear = tvClear;
  }

  @NonNull
  public static ToolbarBackButtonWithClearBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Forwards with the default component, and the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBackButtonWithClearBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackButtonWithClearBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // A true attachToRoot needs a non-null root, which then becomes the parent; otherwise a
    // non-null root only supplies layout params.
    return ViewDataBinding.<ToolbarBackButtonWithClearBinding>inflateInternal(inflater, R.layout.toolbar_back_button_with_clear, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarBackButtonWithClearBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // There is no parent, so the returned root is detached and its layout_ attributes are ignored.
    return ViewDataBinding.<ToolbarBackButtonWithClearBinding>inflateInternal(inflater, R.layout.toolbar_back_button_with_clear, null, false, component);
  }

  public static ToolbarBackButtonWithClearBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBackButtonWithClearBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view was inflated from toolbar_back_button_with_clear.
    return (ToolbarBackButtonWithClearBinding)bind(component, view, R.layout.toolbar_back_button_with_clear);
  }
}
