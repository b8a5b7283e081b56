/*
 * Data binding for a layout whose root is a `ScrollView`. `mapBindings` fills a 19-slot array:
 * slot 0 is the root, and slots 1 to 18 hold the views whose ids are mapped in `VIEWS_BY_ID`. The
 * private constructor passes those slots to the superclass in its parameter order. No variables
 * are bound, so the rebind cycle only moves `mDirtyFlags`: `invalidateAll` sets it to `1` and
 * schedules a rebind, and `executeBindings` clears it to `0`.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class NodeDetailsBinding extends FragmentBaseAdministratorBinding {

    /**
     * Maps a view id to its slot in the bindings array. The largest slot is 18 and slot 0 is the
     * root, which is why 19 is passed to `mapBindings`. For example, `tie_base_node_id` maps to 3,
     * so `bindings[3]` is the edit text passed in that superclass position.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.tv_title, 1);
        VIEWS_BY_ID.put(R.id.til_base_node_id, 2);
        VIEWS_BY_ID.put(R.id.tie_base_node_id, 3);
        VIEWS_BY_ID.put(R.id.til_latitude, 4);
        VIEWS_BY_ID.put(R.id.tie_latitude, 5);
        VIEWS_BY_ID.put(R.id.til_longitude, 6);
        VIEWS_BY_ID.put(R.id.tie_longitude, 7);
        VIEWS_BY_ID.put(R.id.til_altitude, 8);
        VIEWS_BY_ID.put(R.id.tie_altitude, 9);
        VIEWS_BY_ID.put(R.id.til_accuracy, 10);
        VIEWS_BY_ID.put(R.id.tie_accuracy, 11);
        VIEWS_BY_ID.put(R.id.cv_satellite_sample, 12);
        VIEWS_BY_ID.put(R.id.iv_copy_take_sample, 13);
        VIEWS_BY_ID.put(R.id.iv_satellite_sample, 14);
        VIEWS_BY_ID.put(R.id.llc_take_sample_wrapper, 15);
        VIEWS_BY_ID.put(R.id.fcv_take_sample_base_administrator, 16);
        VIEWS_BY_ID.put(R.id.tv_corrections, 17);
        VIEWS_BY_ID.put(R.id.til_region, 18);
    }

    public long mDirtyFlags;

    /**
     * `bindingComponent` is ignored, and `null` is passed on in its place.
     */
    public NodeDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 19, null, VIEWS_BY_ID));
    }
    private NodeDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in numeric order. Adding a
        // view needs a new map entry, a larger array size and a new argument in the matching
        // position.
        super(null, root, 0
            , (CardView) bindings[12]
            , (FragmentContainerView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayoutCompat) bindings[15]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[1]
            );
        // `-1L` sets every bit, but `invalidateAll` below immediately overwrites it with `1`.
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // This marks the binding dirty and calls `requestRebind`, so `executeBindings` runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that `invalidateAll` and `executeBindings` use
            // to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns `true` for any variable id and stores nothing, since the binding has no
        // variables.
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
            // Clearing the flags is the whole rebind: no view values are set, so
            // `hasPendingBindings` then reports `false`.
            mDirtyFlags = 0;
        }
    }
}
