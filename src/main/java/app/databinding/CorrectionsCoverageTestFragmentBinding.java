/*
 * Abstract binding for the corrections coverage test fragment layout. It exposes the root
 * LinearLayoutCompat and a slot for a RadioCoverageTestViewModel. The inflate overloads build
 * fragment_corrections_coverage_test through the data binding library, and the bind overloads wrap
 * an existing view of that layout. A concrete subclass implements setRadioCoverageViewModel to
 * fill mRadioCoverageViewModel, which getRadioCoverageViewModel then returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

public abstract class CorrectionsCoverageTestFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Stays null until the setter runs, so callers of the getter must handle null.
   */
  public RadioCoverageTestViewModel mRadioCoverageViewModel;

  /**
   * Arguments are positional. A subclass passes the root layout first, followed by the card view.
   */
  public CorrectionsCoverageTestFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat rootLayout, CardView cvCorrectionsCoverageTestTextBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CorrectionsCoverageTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses a null component, so the default binding component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CorrectionsCoverageTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds whichever binding the library registers for
    // that layout id.
    return ViewDataBinding.<CorrectionsCoverageTestFragmentBinding>inflateInternal(inflater, R.layout.fragment_corrections_coverage_test, root, attachToRoot, component);
  }

  @NonNull
  public static CorrectionsCoverageTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CorrectionsCoverageTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CorrectionsCoverageTestFragmentBinding>inflateInternal(inflater, R.layout.fragment_corrections_coverage_test, null, false, component);
  }

  public static CorrectionsCoverageTestFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CorrectionsCoverageTestFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from fragment_corrections_coverage_test.
    return (CorrectionsCoverageTestFragmentBinding)bind(component, view, R.layout.fragment_corrections_coverage_test);
  }

  /**
   * Subclasses decide whether setting the model also triggers a rebind.
   */
  public abstract void setRadioCoverageViewModel(
      @Nullable RadioCoverageTestViewModel radioCoverageViewModel);

  @Nullable
  public final RadioCoverageTestViewModel getRadioCoverageViewModel() {
    return mRadioCoverageViewModel;
  }
}
