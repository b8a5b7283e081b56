/*
 * Binds a BaseNode2 to an update that rewrites every column of the row with the same id. The
 * frequencies array is converted to a string through the DAO's converter. Room's handle method
 * binds the statement, runs it and reports how many rows changed.
 */
package app.basenode;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BaseNodeUpdateAdapter extends
        EntityDeletionOrUpdateAdapter<app.basenode.BaseNode2> {
    @Override
    public final void bind(SupportSQLiteStatement statement, final BaseNode2 node2) {
        final SupportSQLiteStatement _stmt = statement;
        // The id fills both the SET id placeholder and the WHERE placeholder at 12, so the key
        // never changes through this adapter. For id 7 the statement becomes SET id = 7 ... WHERE
        // id = 7.
        _stmt.bindLong(1, node2.id);
        if (node2.baseNodeId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, node2.baseNodeId);
        }

        // Null fields are bound as NULL, so an update clears any column whose field is null
        // instead of keeping the stored value.
        if (node2.latitude == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindDouble(3, node2.latitude);
        }

        if (node2.longitude == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindDouble(4, node2.longitude);
        }

        if (node2.altitude == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindDouble(5, node2.altitude);
        }

        if (node2.accuracy == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindLong(6, (long)node2.accuracy);
        }

        if (node2.sampleOffset == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindLong(7, (long)node2.sampleOffset);
        }

        if (node2.scheduling == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindLong(8, (long)node2.scheduling);
        }

		if (node2.region == null) {
            _stmt.bindNull(9);
        } else {
            _stmt.bindString(9, node2.region);
        }

		if (node2.correctionsPassword == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindString(10, node2.correctionsPassword);
        }
		
        // Frequencies are stored as the converter's string, and a null from the converter writes
        // NULL.
        String _tmp = this.database.converters.fromLongArray(node2.frequencies);
        if (_tmp == null) {
            _stmt.bindNull(11);
        } else {
            _stmt.bindString(11, _tmp);
        }

        // Must stay at index 12 to match the WHERE clause; a different value here would select a
        // different row to rewrite.
        _stmt.bindLong(12, (long)node2.id);
    }
	
	@Override
	public String createQuery() {
		// OR ABORT: a constraint violation undoes the statement and the update throws. A missing
		// row is not an error and changes nothing.
		return "UPDATE OR ABORT `base_node_data` SET `id` = ?,`base_node_id` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`accuracy` = ?,`sample_offset` = ?,`scheduling` = ?,`region` = ?,`corrections_password` = ?,`frequencies` = ? WHERE `id` = ?";
	}
	    
    public BaseNodeUpdateAdapter(BaseNodeDaoImpl database, RoomDatabase __db) {
        super(__db);
        this.database = database;
    }

    public final BaseNodeDaoImpl database;
}
