/*
 * Empty type with no state; its public constructor takes a Kotlin default-constructor marker
 * passed as null.
 */
package about;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReleaseNotes {

    public ReleaseNotes(DefaultConstructorMarker marker) {
        this();
    }

    private ReleaseNotes() {
    }
}
