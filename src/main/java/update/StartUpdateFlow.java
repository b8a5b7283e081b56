/*
 * A one-argument Kotlin function (super(1)) that casts its input to w6.a_2 and passes it through
 * w_2.checkNotNull. It then calls the fragment's startAppUpdateFlow with it, and the generic
 * invoke returns zd.j0_2.a.
 */
package update;

import com.brivano.loadsensing.wsapp.ui.screens.googleplayscreen.GooglePlayUpdateFragment;

import kotlin.jvm.functions.Function1;

import oe.w_2;
import oe.x_2;

public final class StartUpdateFlow extends x_2 implements Function1 {
    public final GooglePlayUpdateFragment fragment;

    @Override
    public final Object invoke(Object o) {
        invoke((w6.a_2) o);
        return zd.j0_2.a;
    }

    public final void invoke(w6.a_2 updateInfo) {
        w_2.checkNotNull(updateInfo);
        fragment.startAppUpdateFlow(updateInfo);
    }

    public StartUpdateFlow(GooglePlayUpdateFragment googlePlayUpdateFragment) {
        super(1);
        fragment = googlePlayUpdateFragment;
    }

}
