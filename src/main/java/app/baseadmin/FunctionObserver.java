/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each changed value
 * straight to that function. Equality and hash code follow the wrapped function, so two wrappers
 * around the same function compare equal.
 */
package app.baseadmin;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver<T>
        implements Observer<T>,
        FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(T t) {
        this.function.invoke(t);
    }

    @Override
    public final boolean equals(Object object) {
        // Any Observer that also implements FunctionAdapter matches when its delegate equals this
        // function, whatever its concrete class.
        return object instanceof Observer && object instanceof FunctionAdapter &&
                Intrinsics.areEqual(function, ((FunctionAdapter) object).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
