/*
 * Data-binding implementation for a layout with a Toolbar and one TextView mapped by id. It
 * declares no variables, so a rebind does nothing beyond clearing a dirty flag. The constructor
 * maps the views, passes the text view to ToolbarSplashBinding, marks the binding dirty with
 * invalidateAll and requests a rebind. executeBindings later resets the flag to 0, and
 * hasPendingBindings reports whether that has happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class SplashVersionBindingImpl extends ToolbarSplashBinding {

    /**
     * Tells mapBindings to store the view with id tv_version_app_splash at index 1 of the returned
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version_app_splash, 1);
    }

    public SplashVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of two slots, index 0 and the id-mapped index 1. The component argument is not
        // passed on; null goes to the other constructor instead.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private SplashVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(null, root, 0
            , (TextView) bindings[1]
            );
        ((Toolbar) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the requested rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, as there are no variables whose changes need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id, while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all a rebind does; hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
