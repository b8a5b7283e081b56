/*
 * Deletes the base node rows matching an id by binding it to the DAO's shared delete statement and
 * running it inside a transaction. The statement is borrowed with acquire and handed back with
 * release in an outer finally, so it returns for reuse even when the delete throws.
 */
package app.basenode;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteBaseNodeCallable implements Callable<Unit> {
	@Override
	public Unit call() {
		SupportSQLiteStatement _stmt = database.deleteStatement.acquire();
		_stmt.bindLong(1, (long) nodeId);
	    
	    Unit result;
	    try {
	        database.__db.beginTransaction();
	
	        try {
	            _stmt.executeUpdateDelete();
	            // Reached only if the delete did not throw; otherwise endTransaction rolls the
	            // transaction back.
	            database.__db.setTransactionSuccessful();
	            result = Unit.INSTANCE;
	        } finally {
	            database.__db.endTransaction();
	        }
			
	    } finally {
	        database.deleteStatement.release(_stmt);
	    }
	
	    return result;
	}
	
	public DeleteBaseNodeCallable(BaseNodeDaoImpl database, int id) {
		super();
		this.database = database;
		this.nodeId = id;
	}

	public final BaseNodeDaoImpl database;
	public final int nodeId;

}
