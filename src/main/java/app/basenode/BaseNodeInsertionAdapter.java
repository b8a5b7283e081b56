/*
 * Maps a BaseNode2 onto the eleven placeholders of an insert into base_node_data, binding NULL for
 * each null field. The frequencies array goes through the DAO's converter and is stored as a
 * string. Room calls bind for each entity given to insert and then executes the statement.
 */
package app.basenode;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert a BaseNode.
 */
public final class BaseNodeInsertionAdapter extends EntityInsertionAdapter<app.basenode.BaseNode2> {
	@Override
	public final void bind(SupportSQLiteStatement statement, final BaseNode2 node2) {
		final SupportSQLiteStatement _stmt = statement;
		// In the query, position 1 is wrapped in nullif(?, 0). An id of 0, as the builder
		// produces, is therefore inserted as NULL, which SQLite replaces with a new key for an
		// integer primary key. Any other id is stored as given.
		_stmt.bindLong(1, (long)node2.id);
		if (node2.baseNodeId == null) {
			_stmt.bindNull(2);
		} else {
			_stmt.bindString(2, node2.baseNodeId);
		}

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
		
		// A null result from the converter is bound as NULL.
		String _tmp = this.database.converters.fromLongArray(node2.frequencies);
		if (_tmp == null) {
			_stmt.bindNull(11);
		} else {
			_stmt.bindString(11, _tmp);
		}
	}

	@Override
	public String createQuery() {
		// OR ABORT: a constraint violation, such as an id that already exists, undoes this
		// statement and the insert throws.
		return "INSERT OR ABORT INTO `base_node_data` (`id`,`base_node_id`,`latitude`,`longitude`,`altitude`,`accuracy`,`sample_offset`,`scheduling`,`region`,`corrections_password`,`frequencies`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
	}

	public BaseNodeInsertionAdapter(BaseNodeDaoImpl database, RoomDatabase __db) {
		super(__db);
		this.database = database;
	}

	public final BaseNodeDaoImpl database;
}
