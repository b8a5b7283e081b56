package update;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import oe.s_2;
import oe.w_2;

/**
 * An {@link Observer} that wraps a function and forwards {@link Observer#onChanged(Object)}
 * to the wrapped function.
 * <p>
 * Equality and hash code are delegated to the wrapped function.
 */
public final class FunctionObserver implements Observer, s_2 {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        w_2.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another Observer that is also an s_2 whose function delegate matches this
        // one's.
        if (!(other instanceof Observer)) {
            return false;
        }
        if (!(other instanceof s_2)) {
            return false;
        }
        var thisFunction = function;
        var functionDelegate = ((s_2) other).getFunctionDelegate();
        return w_2.areEqual(thisFunction, functionDelegate);
    }

    @Override
    public zd.b_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public int hashCode() {
        // Hashes the same function that equals compares, so equal observers share a hash code.
        return function.hashCode();
    }

    @Override
    public void onChanged(Object t) {
        // Every change is passed straight to the wrapped function.
        function.invoke(t);
    }
}
