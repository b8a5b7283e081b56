/*
 * Supplies Room's reusable SQL that removes the base_node_data rows whose base_node_id matches the
 * single bound parameter.
 */
package app.basenode;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BaseNodeDeleteStatement extends SharedSQLiteStatement {
	@Override
	public String createQuery() {
		return "DELETE FROM base_node_data WHERE base_node_id = ?";
	}
	
	public BaseNodeDeleteStatement(BaseNodeDaoImpl database, RoomDatabase __db) {
		super(__db);
	}

	public BaseNodeDeleteStatement(RoomDatabase __db) {
		super(__db);
	}
}
