/*
 * Declares the data-binding holder type for the GNSS corrections coverage test layout, exposing
 * two buttons and the included back-button toolbar. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.activity_gnss_corrections_coverage_test. Both bind
 * overloads funnel into ViewDataBinding's bind with the same layout id, so the data-binding
 * library, not this class, builds the instance returned. The optional component argument is passed
 * through unchanged, and is null when a short overload is used.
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

public abstract class GnssCorrectionsCoverageTestBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ToolbarBackButtonBinding toolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the buttons and
   * toolbar holder become the public fields.
   */
  public GnssCorrectionsCoverageTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, FragmentContainerView dashboard,
      ToolbarBackButtonBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GnssCorrectionsCoverageTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal resolves to the (inflater, Object component) overload, so this inflates
    // with no parent, unattached, and with no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static GnssCorrectionsCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static GnssCorrectionsCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GnssCorrectionsCoverageTestBinding>inflateInternal(inflater, R.layout.activity_gnss_corrections_coverage_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GnssCorrectionsCoverageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GnssCorrectionsCoverageTestBinding>inflateInternal(inflater, R.layout.activity_gnss_corrections_coverage_test, null, false, component);
  }

  public static GnssCorrectionsCoverageTestBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static GnssCorrectionsCoverageTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The holder that ViewDataBinding's bind returns for this layout id is cast to this type.
    return (GnssCorrectionsCoverageTestBinding)bind(component, view, R.layout.activity_gnss_corrections_coverage_test);
  }
}
