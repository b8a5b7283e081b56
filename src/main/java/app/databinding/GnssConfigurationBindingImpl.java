/*
 * Concrete binding for fragment_gnss_configuration. Its constructor has mapBindings collect the
 * layout's views into a 25-slot array and passes them to GnssConfigurationBinding in that
 * constructor's parameter order. No variables or observable fields are declared, so mDirtyFlags is
 * the only state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class GnssConfigurationBindingImpl extends GnssConfigurationBinding {
  /**
   * Maps each view id to its slot in the bindings array. The slots run from 1 to 24 because slot 0
   * holds the root. For example, spinner_base_id goes to slot 11, which the constructor passes as
   * spinnerBaseId and which ends up in baseIdSpinner.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llc_gnss_configuration, 1);
    sViewsWithIds.put(R.id.llc_gnss_type, 2);
    sViewsWithIds.put(R.id.llc_gnss_type_base, 3);
    sViewsWithIds.put(R.id.arb_gnss_type_base, 4);
    sViewsWithIds.put(R.id.llc_gnss_type_rover, 5);
    sViewsWithIds.put(R.id.arb_gnss_type_rover, 6);
    sViewsWithIds.put(R.id.tv_warmup, 7);
    sViewsWithIds.put(R.id.spinner_warmup, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_base_id, 10);
    sViewsWithIds.put(R.id.spinner_base_id, 11);
    sViewsWithIds.put(R.id.tv_latitude_text, 12);
    sViewsWithIds.put(R.id.tv_latitude, 13);
    sViewsWithIds.put(R.id.tv_longitude_text, 14);
    sViewsWithIds.put(R.id.tv_longitude, 15);
    sViewsWithIds.put(R.id.tv_altitude_text, 16);
    sViewsWithIds.put(R.id.tv_altitude, 17);
    sViewsWithIds.put(R.id.tv_accuracy_text, 18);
    sViewsWithIds.put(R.id.tv_accuracy, 19);
    sViewsWithIds.put(R.id.tv_corrections, 20);
    sViewsWithIds.put(R.id.tv_region_text, 21);
    sViewsWithIds.put(R.id.tv_region, 22);
    sViewsWithIds.put(R.id.cv_installation_mode_enabled_text_block, 23);
    sViewsWithIds.put(R.id.chb_installation_mode, 24);
  }

  // the given binding component is not used; null is passed on instead
  public GnssConfigurationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 25 slots are the root at index 0 plus the 24 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }
  private GnssConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not the slot numbers. Slot 11 comes
    // before slot 8 because spinnerBaseId precedes spinnerWarmup, and the text views run 19, 18,
    // 17, 16 to match tvAccuracy, tvAccuracyText, tvAltitude, tvAltitudeText.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
        , (android.widget.CheckBox) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[23]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (android.widget.Spinner) bindings[11]
        , (android.widget.Spinner) bindings[8]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    // Starts with every bit set; invalidateAll below narrows the value to 1, which still counts as
    // pending.
    this.mDirtyFlags = -1;
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // The root ScrollView's tag was cleared on the line before. setRootTag now stores this binding
    // on the root, so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
