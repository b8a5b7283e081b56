/*
 * Inserts one BaseNode2 through the DAO's insertion adapter inside a transaction and returns Unit
 * on success. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * the change back before the exception propagates.
 */
package app.basenode;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertBaseNodeCallable implements Callable<Unit> {
	@Override
	public Unit call(){
	    database.__db.beginTransaction();
	
	    Unit result;
	    try {
	        database.insertAdapter.insert(node2);
	        database.__db.setTransactionSuccessful();
	        result = Unit.INSTANCE;
	      } finally {
	        database.__db.endTransaction();
	     }
	     
	    return result;
	}
	
	public InsertBaseNodeCallable(BaseNodeDaoImpl database, BaseNode2 node2) {
		this.database = database;
		this.node2 = node2;
	}

	public final BaseNodeDaoImpl database;
	public final BaseNode2 node2;

}
