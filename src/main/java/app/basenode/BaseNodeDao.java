/*
 * Declares the suspend-style data access operations for base node records: each method takes a
 * Kotlin Continuation and returns either its finished result or the coroutine-suspended marker,
 * with Unit standing for "no value".
 */
package app.basenode;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BaseNodeDao {
	
	Object getAll(Continuation<? super List<app.basenode.BaseNode2>> continuation);

	Object insert(app.basenode.BaseNode2 node2, Continuation<? super Unit> continuation);

	Object getById(int id, Continuation<? super app.basenode.BaseNode2> continuation);

	Object update(app.basenode.BaseNode2 node2, Continuation<? super Unit> continuation);

	Object deleteById(int id, Continuation<? super Unit> continuation);

	Object updateIfExists(app.basenode.BaseNode2 node2, Continuation<? super Unit> continuation);
	
}
