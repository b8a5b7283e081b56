/*
 * Thin suspend-style facade over the base-node DAO: each method takes a Kotlin Continuation,
 * forwards to the matching BaseNodeDaoImpl call and returns either the coroutine-suspended marker
 * or a result. Deletes, inserts and updates turn a finished call into Unit, while the two reads
 * pass the DAO's value through unchanged.
 */
package app.basenode2;

import app.basenode.BaseNode2;
import app.basenode.BaseNodeDao;
import app.basenode.BaseNodeDaoDefaults;
import app.basenode.BaseNodeDaoImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BaseNodeRepository {
    /**
     * Must be a BaseNodeDaoImpl at runtime; every method casts it and would throw
     * ClassCastException for any other implementation.
     */
    public final BaseNodeDao dao;

    public BaseNodeRepository(BaseNodeDao baseNodeDao) {
        this.dao = baseNodeDao;
    }

    public final Object delete(int i, Continuation<? super Unit> continuation) {
        Object deleteById = ((BaseNodeDaoImpl) this.dao).deleteById(i, continuation);
        // If the DAO suspended, its marker is returned so the caller suspends too; a completed
        // result is replaced by Unit.INSTANCE.
        return deleteById == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? deleteById : Unit.INSTANCE;
    }

    public final Object getAllBaseNodes(Continuation<? super List<BaseNode2>> continuation) {
        return ((BaseNodeDaoImpl) this.dao).getAll(continuation);
    }

    public final Object getBaseNodeById(int i, Continuation<? super BaseNode2> continuation) {
        return ((BaseNodeDaoImpl) this.dao).getById(i, continuation);
    }

    public final Object insert(BaseNode2 baseNode2, Continuation<? super Unit> continuation) {
        Object insert = ((BaseNodeDaoImpl) this.dao).insert(baseNode2, continuation);
        return insert == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insert : Unit.INSTANCE;
    }

    public final Object update(BaseNode2 baseNode2, Continuation<? super Unit> continuation) {
        BaseNodeDaoImpl baseNodeDaoImpl = (BaseNodeDaoImpl) this.dao;
        Object updateIfExists = BaseNodeDaoDefaults.updateIfExists(baseNodeDaoImpl, baseNode2, continuation);
        return updateIfExists == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateIfExists : Unit.INSTANCE;
    }
}
