/*
 * Concrete binding for the toolbar_back_button layout: it maps the tagged views of the inflated
 * tree into an array and passes them to ToolbarBackButtonBinding. The layout has no variables or
 * expressions, so executeBindings only clears the dirty flags that invalidateAll sets and
 * hasPendingBindings reads, all under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class ToolbarBackButtonBindingImpl extends ToolbarBackButtonBinding {

    // Maps view ids to their index in the bindings array.
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is reserved for the root, so the three child ids take slots 1 to 3.
        sViewsWithIds.put(R.id.llc_toolbar_button, 1);
        sViewsWithIds.put(R.id.iv_toolbar_button_image, 2);
        sViewsWithIds.put(R.id.tv_toolbar_back_button_title, 3);
    }

    public ToolbarBackButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 entries: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ToolbarBackButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.appcompat.widget.Toolbar) bindings[0]).setTag(null);
        // Records this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is set, because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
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
    // Non-zero while bindings still need to run.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
