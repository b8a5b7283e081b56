/*
 * Implements the base node DAO on top of Room: each operation wraps its work in a Callable and
 * hands it to CoroutinesRoom.execute together with the caller's continuation. Writes pass true for
 * the transaction flag and reads pass false. Reads build and bind their RoomSQLiteQuery here but
 * leave releasing it to the callable. The instance owns the database, the frequency converter and
 * the prepared insert, update and delete helpers, and the callables reach all of them through its
 * public fields.
 */
package app.basenode;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BaseNodeDaoImpl implements BaseNodeDao {
	
	/**
	 * Reports an empty list of required type converters.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
	
	@Override
	public Object deleteById(int id, Continuation<? super Unit> $completion) {
		// The id is passed to the delete callable, which binds it to the shared delete statement
		// inside a write transaction.
		return CoroutinesRoom.execute(BaseNodeDaoImpl.this.__db, true, new DeleteBaseNodeCallable(BaseNodeDaoImpl.this, id), $completion);
	}

	@Override
	public Object getAll(Continuation<? super List<BaseNode2>> $completion) {
		// Zero arguments because the query has no placeholders; the callable releases this
		// statement once the cursor is read, so each acquired statement serves exactly one call.
		RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM base_node_data", 0);
		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new GetAllBaseNodesCallable(this, _statement), $completion);
	}

	@Override
	public Object getById(int id, Continuation<? super BaseNode2> $completion) {
		// One placeholder, filled with the id widened to long; the callable returns null when no
		// row matches.
		RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM base_node_data WHERE base_node_id = ?", 1);
		_statement.bindLong(1, (long)id);
		CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new GetBaseNodeByIdCallable(this, _statement), $completion);
	}

	@Override
	public Object insert(BaseNode2 node2, Continuation<? super Unit> $completion) {
		// Runs as a write; a constraint conflict makes the insert throw, and the transaction is
		// then not marked successful.
		return CoroutinesRoom.execute(BaseNodeDaoImpl.this.__db, true, new InsertBaseNodeCallable(BaseNodeDaoImpl.this, node2), $completion);
	}

	@Override
	public Object update(BaseNode2 node2, Continuation<? super Unit> $completion) {
		// Rows are matched on the entity's id; if no row has that id, nothing changes and no error
		// is raised.
		return CoroutinesRoom.execute(BaseNodeDaoImpl.this.__db, true, new UpdateBaseNodeCallable(this, node2), $completion);
	}
	
	/**
	 * The adapters get this instance so that their bind methods can reach converters when a
	 * statement is bound.
	 */
	public BaseNodeDaoImpl(RoomDatabase __db){
		this.__db = __db;
		this.converters = new FrequencyConverter();
	    this.insertAdapter = new BaseNodeInsertionAdapter(this, __db);
		this.updateAdapter = new BaseNodeUpdateAdapter(this, __db);
		this.deleteStatement = new BaseNodeDeleteStatement(__db);
	}
	
	@Override
	public Object updateIfExists(BaseNode2 node, Continuation<? super Unit> $completion) {
		// Delegates to the static default helper, which calls update and returns Unit once it
		// completes.
		return BaseNodeDaoDefaults.updateIfExists(this, node, $completion);
	}
	
	/**
	 * Turns the frequencies array to and from its stored string form; both adapters and both read
	 * callables use it.
	 */
	public final FrequencyConverter converters;
	public final RoomDatabase __db;
	public final BaseNodeInsertionAdapter insertAdapter;
	public final BaseNodeUpdateAdapter updateAdapter;
	public final BaseNodeDeleteStatement deleteStatement;
	
}
