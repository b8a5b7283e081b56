/*
 * Concrete binding for the coverage test layout that stores the radio coverage view model and
 * tracks pending bindings with a dirty-flag word. The public constructor gathers views with
 * mapBindings, and the private constructor passes the root and card to the superclass. setVariable
 * routes variable id 5 to the model setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.brivano.loadsensing.wsapp.dataharvest.R;

import com.brivano.loadsensing.wsapp.app.radiocoverage.RadioCoverageTestViewModel;

public final class CorrectionsCoverageTestTextBlockBinding extends CorrectionsCoverageTestFragmentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the card in slot 1. Slot 0 holds the root, which is why mapBindings is asked for two
    // slots.
    sViewsWithIds.put(R.id.cv_corrections_coverage_test_text_block, 1);
  }

  public CorrectionsCoverageTestTextBlockBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private CorrectionsCoverageTestTextBlockBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[0]
        , (CardView) bindings[1]
        );
    // rootLayout is bindings[0], the root itself. Its tag is cleared and the binding is stored as
    // the root tag instead.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means pending, until executeBindings resets the word to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // setVariable(5, model) stores the model and returns true. Any other id, such as 7, leaves the
    // binding unchanged and returns false.
    if (5 == variableId) {
      setRadioCoverageViewModel((RadioCoverageTestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRadioCoverageViewModel(
      @Nullable RadioCoverageTestViewModel RadioCoverageViewModel) {
    // Only stores the reference. No dirty flag is set and no rebind is requested here.
    this.mRadioCoverageViewModel = RadioCoverageViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
