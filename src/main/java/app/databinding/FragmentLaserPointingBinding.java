/*
 * Declares the fields and the view-model variable for fragment_laser_pointing, plus static entry
 * points that create the binding through the data binding library. The library picks the concrete
 * class for this layout, which fills the fields through this constructor and implements the
 * setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import app.jalnotia.JalnoTiaViewModel;

/**
 * Data binding for fragment_laser_pointing, variable jalnoTiaViewModel: the set-pointing button is
 * enabled while the view model's enableSetPointingBtnLiveData holds true.
 */
public abstract class FragmentLaserPointingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView laserTimeRecycler;

  @NonNull
  public final Button setPointingButton;

  /**
   * A binding of the included toolbar, not a view. Its rebinding is driven from this binding.
   */
  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  /**
   * Set only by the concrete setter, so it is null until then. The concrete binding treats a null
   * view model as a disabled set-pointing button.
   */
  @Nullable
  public JalnoTiaViewModel mJalnoTiaViewModel;

  public FragmentLaserPointingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView laserTimeRecycler, Button setPointingButton, ToolbarBackButtonBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.laserTimeRecycler = laserTimeRecycler;
    this.setPointingButton = setPointingButton;
    this.toolbar = toolbar;
  }

  public abstract void setJalnoTiaViewModel(@Nullable JalnoTiaViewModel jalnoTiaViewModel);

  @Nullable
  public JalnoTiaViewModel getJalnoTiaViewModel() {
    return mJalnoTiaViewModel;
  }

  @NonNull
  public static FragmentLaserPointingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLaserPointingBinding>inflateInternal(inflater,
        R.layout.fragment_laser_pointing, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentLaserPointingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated fragment_laser_pointing for this cast to hold.
   */
  public static FragmentLaserPointingBinding bind(@NonNull View view) {
    return (FragmentLaserPointingBinding) bind(null, view, R.layout.fragment_laser_pointing);
  }
}
