/*
 * Wraps a fixed target and boolean as an RxJava Supplier, so a deferred source can later call
 * get() to run one of three static flag-based producers on that target.
 */
package com.brivano.ls.lib.nodes;

import io.reactivex.rxjava3.functions.Supplier;

import com.brivano.loadsensing.wsapp.app.setlastconfig.SetLastConfigViewModel;

public final class FlagSupplier implements Supplier{
    // Selects which target get() delegates to.
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FlagSupplier(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        // Kinds 0 and 1 expect a BaseNode target; any other value, including negatives, casts the
        // target to SetLastConfigViewModel, so a mismatched target fails with ClassCastException
        // at call time.
        switch (kind) {
            case 0:
                return BaseNode.supplyForFlag((BaseNode) target, flag);
            case 1:
                return BaseNode.supplyOtherForFlag((BaseNode) target, flag);
            default:
                return SetLastConfigViewModel.supplyForFlag((SetLastConfigViewModel) target, flag);
        }
    }
}
