/*
 * Stateless type whose public constructor takes a Kotlin default-constructor marker, passed as
 * null, and delegates to the private one.
 */
package about;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewModelInit {

    public ViewModelInit(DefaultConstructorMarker marker) {
        this();
    }

    private ViewModelInit() {
    }
}
