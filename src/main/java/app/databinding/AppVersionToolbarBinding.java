/*
 * Binds a toolbar layout whose only tracked child is a version text view, and has no bindable
 * variables. The public constructor asks mapBindings for a two-slot array. Slot 0 is the root
 * Toolbar, whose tag is cleared. Slot 1 is the text view, handed to the superclass. The
 * constructor then calls invalidateAll, which marks a rebind as pending. executeBindings only
 * clears that mark, so the dirty flag just records whether a rebind has been asked for since the
 * last run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.brivano.loadsensing.wsapp.dataharvest.R;

public final class AppVersionToolbarBinding extends ToolbarMainBinding {

    /**
     * Gives mapBindings the slot for each child id. Here tv_version_app goes to slot 1, because
     * slot 0 is taken by the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor calls
     * invalidateAll. invalidateAll sets it to 1 and executeBindings sets it to 0.
     * hasPendingBindings reports true while it is nonzero.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_version_app, 1);
    }

    private AppVersionToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        ((Toolbar) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    public AppVersionToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the bindings array length: the root view plus the one mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
