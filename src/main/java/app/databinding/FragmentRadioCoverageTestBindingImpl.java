/*
 * Builds the fragment_radio_coverage_test binding by looking up each view with findViewById on the
 * root and passing them to the parent constructor. The included toolbar is bound through
 * ToolbarBackButtonBinding.bind. Two dirty bits are used: 0x1 for a toolbar change and 0x2 for the
 * view model. Setting the view model only stores it and requests a rebind. executeBindings clears
 * the bits and runs the toolbar's bindings, and the lifecycle owner and each invalidation are
 * passed on to the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.brivano.loadsensing.wsapp.dataharvest.R;
import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

import com.google.android.material.textfield.TextInputLayout;

import android.widget.TextView;

/**
 * Concrete binding for fragment_radio_coverage_test. The view model is kept for the layout; no
 * view takes a value from it, so binding only runs the included toolbar. Views are found by id.
 */
public final class FragmentRadioCoverageTestBindingImpl extends FragmentRadioCoverageTestBinding {

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Each lookup is a plain findViewById, so an id absent from the layout gives a null field rather
   * than an exception. A view of another type makes its cast throw ClassCastException.
   */
  public FragmentRadioCoverageTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One local field: the included toolbar binding.
    super(bindingComponent, root, 1,
        (AppCompatRadioButton) root.findViewById(R.id.radio_button_one),
        (AppCompatRadioButton) root.findViewById(R.id.radio_button_two),
        (AppCompatRadioButton) root.findViewById(R.id.radio_button_three),
        (AppCompatRadioButton) root.findViewById(R.id.radio_button_four),
        (AppCompatRadioButton) root.findViewById(R.id.radio_button_five),
        (Button) root.findViewById(R.id.unused_button),
        (Button) root.findViewById(R.id.button_one),
        (Button) root.findViewById(R.id.button_two),
        (Button) root.findViewById(R.id.button_three),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_one),
        (CardView) root.findViewById(R.id.card_one),
        (CardView) root.findViewById(R.id.card_two),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_two),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_three),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_four),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_five),
        (LinearLayoutCompat) root.findViewById(R.id.unused_section_one),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_six),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_seven),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_eight),
        (LinearLayoutCompat) root.findViewById(R.id.ll_section_nine),
        (LinearLayoutCompat) root.findViewById(R.id.unused_section_two),
        ToolbarBackButtonBinding.bind(root.findViewById(R.id.include_status)),
        (TextInputLayout) root.findViewById(R.id.til_one),
        (TextInputLayout) root.findViewById(R.id.til_two),
        (TextInputLayout) root.findViewById(R.id.til_three),
        (TextInputLayout) root.findViewById(R.id.til_four),
        (TextView) root.findViewById(R.id.tv_one),
        (TextView) root.findViewById(R.id.tv_two));
    // Marks the toolbar as contained in this binding, so its rebind requests are routed through
    // this one.
    setContainedBinding(this.includeStatus);
    // Tags the root with this binding, so a later binding lookup on that view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1, since the toolbar is invalidated itself on the next
      // line.
      mDirtyFlags = 0x2L;
    }
    includeStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding has no bits set; the toolbar then decides.
    return includeStatus.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variableId is not compared. Null or any RadioCoverageTestViewModel is stored; anything else
    // returns false and leaves the binding unchanged.
    if (variable == null || variable instanceof RadioCoverageTestViewModel) {
      setRadioCoverageViewModel((RadioCoverageTestViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setRadioCoverageViewModel(@Nullable RadioCoverageTestViewModel radioCoverageViewModel) {
    this.mRadioCoverageViewModel = radioCoverageViewModel;
    synchronized(this) {
      // Only marks the bit. No view reads the model, so the next pass runs only the toolbar's
      // bindings.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only change id 0 on the toolbar's field 0 counts; any other change returns false.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // All bits are cleared at once because none of them selects view work here; the pass only
      // runs the toolbar.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeStatus);
  }
}
