/*
 * Holds no members; the public constructor taking a Kotlin marker only calls the private one.
 */
package app.basenode;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseNodeDaoUtils {
    public BaseNodeDaoUtils(DefaultConstructorMarker marker){
        this();
    }

    private BaseNodeDaoUtils(){}
}
