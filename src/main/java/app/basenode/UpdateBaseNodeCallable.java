/*
 * Updates one BaseNode2 through the DAO's update adapter inside a transaction and returns Unit.
 * handle reports the number of changed rows, which is discarded here, so a node whose id is absent
 * finishes without error. An exception skips setTransactionSuccessful, and endTransaction then
 * rolls back.
 */
package app.basenode;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateBaseNodeCallable implements Callable<Unit> {
	@Override
	public Unit call(){
	    database.__db.beginTransaction();
	
	    Unit result;
	    try {
	        database.updateAdapter.handle(node2);
	        database.__db.setTransactionSuccessful();
	        result = Unit.INSTANCE;
	      } finally {
	        database.__db.endTransaction();
	     }
	     
	    return result;
	}
	
	public UpdateBaseNodeCallable(BaseNodeDaoImpl database, BaseNode2 node2) {
		super();
		this.database = database;
		this.node2 = node2;
	}

	public final BaseNodeDaoImpl database;
	public final BaseNode2 node2;
}
