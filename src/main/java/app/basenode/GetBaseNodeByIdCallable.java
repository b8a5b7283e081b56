/*
 * Loads at most one base node by running the query built in getById and mapping its first row to a
 * BaseNode2. Columns are found by name, each nullable column becomes null when it is SQL NULL, and
 * frequencies are decoded through the DAO's converter. With no matching row the result is null,
 * and any extra matching rows are ignored. The cursor is closed and the query released in a
 * finally block, also when reading fails.
 */
package app.basenode;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

public final class GetBaseNodeByIdCallable implements Callable<BaseNode2> {
	@Override
	public BaseNode2 call(){
		// Holds the row's raw frequencies text, which is decoded after all other columns have been
		// read.
		String converters;
	    // Stays null when the cursor has no rows, and that becomes the null result of getById.
	    BaseNode2 result = null;
	    Cursor _cursor = DBUtil.query(database.__db, statement, false, (CancellationSignal)null);
	    try {
	        // Columns are resolved by name, so their order in the table does not matter; a missing
	        // column throws before any row is read.
	        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
	        int _cursorIndexOfBaseNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_node_id");
	        int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
	        int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
	        int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
	        int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
	        int _cursorIndexOfSampleOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_offset");
	        int _cursorIndexOfScheduling = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduling");
	        int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
	        int _cursorIndexOfCorrectionsPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "corrections_password");
	        int _cursorIndexOfFrequencies = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencies");
	        // Only the first row is read; if several rows match, the others are skipped.
	        if (_cursor.moveToFirst()) {
	            // id is read as a plain int with no null check.
	            int id = _cursor.getInt(_cursorIndexOfId);
	            String baseNodeId;
	            if (_cursor.isNull(_cursorIndexOfBaseNodeId)) {
	                baseNodeId = null;
	            } else {
	                baseNodeId = _cursor.getString(_cursorIndexOfBaseNodeId);
	            }
	
	            Double latitude;
	            // isNull comes first because getDouble returns a primitive that cannot be null;
	            // without the check, a NULL latitude would be read as a number.
	            if (_cursor.isNull(_cursorIndexOfLatitude)) {
	                latitude = null;
	            } else {
	                latitude = _cursor.getDouble(_cursorIndexOfLatitude);
	            }
	
	            Double longitude;
	            if (_cursor.isNull(_cursorIndexOfLongitude)) {
	                longitude = null;
	            } else {
	                longitude = _cursor.getDouble(_cursorIndexOfLongitude);
	            }
	
	            Double altitude;
	            if (_cursor.isNull(_cursorIndexOfAltitude)) {
	                altitude = null;
	            } else {
	                altitude = _cursor.getDouble(_cursorIndexOfAltitude);
	            }
	
	            Integer accuracy;
	            // Same pattern for integers: a NULL accuracy stays null instead of becoming a
	            // number.
	            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
	                accuracy = null;
	            } else {
	                accuracy = _cursor.getInt(_cursorIndexOfAccuracy);
	            }
	
	            Integer sampleOffset;
	            if (_cursor.isNull(_cursorIndexOfSampleOffset)) {
	                sampleOffset = null;
	            } else {
	                sampleOffset = _cursor.getInt(_cursorIndexOfSampleOffset);
	            }
	
	            Integer scheduling;
	            if (_cursor.isNull(_cursorIndexOfScheduling)) {
	                scheduling = null;
	            } else {
	                scheduling = _cursor.getInt(_cursorIndexOfScheduling);
	            }
	
	            String region;
	            if (_cursor.isNull(_cursorIndexOfRegion)) {
	                region = null;
	            } else {
	                region = _cursor.getString(_cursorIndexOfRegion);
	            }
	
	            String correctionsPassword;
	            if (_cursor.isNull(_cursorIndexOfCorrectionsPassword)) {
	                correctionsPassword = null;
	            } else {
	                correctionsPassword = _cursor.getString(_cursorIndexOfCorrectionsPassword);
	            }
	
	            // A NULL frequencies column gives a null string, and the converter decides how to
	            // decode it.
	            if (_cursor.isNull(_cursorIndexOfFrequencies)) {
	                converters = null;
	            } else {
	                converters = _cursor.getString(_cursorIndexOfFrequencies);
	            }
				
				long[] frequencies = database.converters.toLongArray(converters);
				
	            // Arguments follow the BaseNode2 constructor order, the same order as in
	            // GetAllBaseNodesCallable, so a change to the constructor must update both.
	            result = new BaseNode2(id, baseNodeId, latitude, longitude, altitude, accuracy, sampleOffset,
	                    scheduling, region, correctionsPassword, frequencies);
	        }
	    } finally {
	        // Runs even if reading throws. release hands the query back to Room's pool, so this
	        // callable is good for a single call.
	        _cursor.close();
	        statement.release();
	    }
	
	    return result;
	}
	
	public GetBaseNodeByIdCallable(BaseNodeDaoImpl database, RoomSQLiteQuery statement) {
		super();
		this.database = database;
		this.statement = statement;
	}

	public final BaseNodeDaoImpl database;
	public final RoomSQLiteQuery statement;

}
