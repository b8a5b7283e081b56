/*
 * Declares typed access to the toolbar_back_button layout: a LinearLayoutCompat button area with
 * an ImageView and a title TextView. The image and the title are each exposed under two field
 * names that point at the same objects, so code using either name acts on the same views.
 * ToolbarBackButtonBindingImpl extends this class. The static inflate and bind methods add the
 * default component where none is given and forward to inflateInternal or the base bind for
 * toolbar_back_button.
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

public abstract class ToolbarBackButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarButtonImage;

  @NonNull
  public final LinearLayoutCompat llcToolbarButton;

  @NonNull
  public final TextView tvToolbarBackButtonTitle;

  /**
   * The back arrow; the same view as ivToolbarButtonImage.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * The title text; the same view as tvToolbarBackButtonTitle.
   */
  @NonNull
  public final TextView title;

  public ToolbarBackButtonBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final ImageView ivToolbarButtonImage,
      @NonNull final LinearLayoutCompat llcToolbarButton,
      @NonNull final TextView tvToolbarBackButtonTitle) {
    // _localFieldCount is the number of observables the base class watches;
    // ToolbarBackButtonBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarButtonImage = ivToolbarButtonImage;
    this.llcToolbarButton = llcToolbarButton;
    this.tvToolbarBackButtonTitle = tvToolbarBackButtonTitle;
    // The aliases are assigned from the same arguments as the long-named fields, so the two names
    // can never refer to different views.
    this.backButton = ivToolbarButtonImage;
    this.title = tvToolbarBackButtonTitle;
  }

  @NonNull
  public static ToolbarBackButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBackButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the returned root is detached and its layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBackButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ToolbarBackButtonBinding>inflateInternal(inflater, R.layout.toolbar_back_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarBackButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ToolbarBackButtonBinding>inflateInternal(inflater, R.layout.toolbar_back_button, null, false, component);
  }

  public static ToolbarBackButtonBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBackButtonBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Called by the factory reset and reboot node bindings for their included toolbars; the cast
    // assumes the view came from toolbar_back_button.
    return (ToolbarBackButtonBinding)bind(component, view, R.layout.toolbar_back_button);
  }
}
