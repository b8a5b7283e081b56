/*
 * Hands out one shared AboutFragment kept in a static field on AboutFragment, creating it on the
 * first call. It also exposes the static release notes object held there.
 */
package about;

import com.brivano.loadsensing.wsapp.ui.screens.aboutscreen.AboutFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutFragmentProvider {

    /**
     * Callers pass the Kotlin default-constructor marker as null; this constructor only delegates
     * to the private one.
     */
    public AboutFragmentProvider(DefaultConstructorMarker marker) {
        this();
    }

    private AboutFragmentProvider() {
    }

    public final AboutFragment getInstance() {
        if (AboutFragment.instance == null) {
            AboutFragment.instance = new AboutFragment();
        }
        AboutFragment aboutFragment = AboutFragment.instance;
        Intrinsics.checkNotNull(aboutFragment);
        return aboutFragment;
    }

    public final ReleaseNotes getReleaseNotes() {
        return AboutFragment.releaseNotes;
    }
}
