/*
 * Supplier whose result depends on the kind given at construction: an empty Observable for 0 and
 * for any unknown kind, a new ArrayList on each call for 1, an empty Flowable for 2 and an empty
 * Maybe for 3.
 */
package app.ui.helpers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class EmptyCollectionSupplier implements Supplier {
    public final int kind;

    public EmptyCollectionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
            default:
                return Observable.empty();
            case 1:
                return new ArrayList();
            case 2:
                return Flowable.empty();
            case 3:
                return Maybe.empty();
        }
    }
}
