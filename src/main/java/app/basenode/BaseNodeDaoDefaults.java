/*
 * Supplies the body of updateIfExists as a static helper that runs a plain update and maps a
 * finished result to Unit.
 */
package app.basenode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class BaseNodeDaoDefaults {
	public static Object updateIfExists(BaseNodeDao $this, BaseNode2 node, Continuation<? super Unit> $completion) {
		Object result = ((BaseNodeDaoImpl) $this).update(node, $completion);
		// When update suspends, the marker is passed up so the caller is resumed later; otherwise
		// the work has finished and Unit is returned.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
