/*
 * Supplies the current node from App.getNode(); an LsNodeInfoUnavailable thrown there propagates
 * to the RxJava caller.
 */
package app.wiring;

import com.brivano.loadsensing.wsapp.App;
import com.brivano.ls.lib.exceptions.LsNodeInfoUnavailable;

import io.reactivex.rxjava3.functions.Supplier;

public final class AppNodeSupplier implements Supplier {
    @Override
    public final Object get() throws LsNodeInfoUnavailable {
        return App.getNode();
    }
}
