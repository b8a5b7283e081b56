/*
 * Reads every row of base_node_data into a list of BaseNode2 objects. It runs the query built by
 * the DAO's getAll and looks up each column's index once. It then walks the cursor row by row,
 * keeping SQL NULL as Java null for each nullable field and decoding frequencies through the DAO's
 * converter. The cursor is closed and the query released in a finally block, so the statement
 * belongs to a single call.
 */
package app.basenode;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetAllBaseNodesCallable implements Callable<List<BaseNode2>> {
	@Override
	public List<BaseNode2> call() {
		// Holds the current row's raw frequencies string until it is decoded; it is reassigned for
		// every row.
		String converters;
		Cursor _cursor = DBUtil.query(database.__db, this.statement, false, (CancellationSignal)null);
		
		ArrayList<BaseNode2> _result;
		try{
			// Looked up once before the loop; getColumnIndexOrThrow throws if the result lacks a
			// column, so the whole read fails instead of returning partial rows.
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
			
			
	    	// Sized to the row count so adding rows does not grow the list; an empty table gives
	    	// an empty list.
	    	_result = new ArrayList<>(_cursor.getCount());
			
			// The cursor starts before the first row, so moveToNext visits every row, the first
			// one included.
			while(_cursor.moveToNext()) {
		        String baseNodeId;
		        String correctionsPassword;
		        Integer accuracy;
		        Integer sampleOffset;
		        Integer scheduling;
		        String region;
		        Double altitude;
		        Double longitude;
		        Double latitude;
		        // id is read as a plain int with no null check.
		        int id = _cursor.getInt(_cursorIndexOfId);
	  
		        // isNull is checked first because getInt and getDouble return primitives that
		        // cannot hold null. For example, a row with a NULL latitude gives latitude null,
		        // not a number.
		        if (_cursor.isNull(_cursorIndexOfBaseNodeId)) {
		            baseNodeId = null;
		        } else {
		            baseNodeId = _cursor.getString(_cursorIndexOfBaseNodeId);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfLatitude)) {
		            latitude = null;
		        } else {
		            latitude = _cursor.getDouble(_cursorIndexOfLatitude);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfLongitude)) {
		            longitude = null;
		        } else {
		            longitude = _cursor.getDouble(_cursorIndexOfLongitude);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfAltitude)) {
		            altitude = null;
		        } else {
		            altitude = _cursor.getDouble(_cursorIndexOfAltitude);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
					accuracy = null;
		        } else {
		           accuracy = _cursor.getInt(_cursorIndexOfAccuracy);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfSampleOffset)) {
		            sampleOffset = null;
		        } else {
		            sampleOffset = _cursor.getInt(_cursorIndexOfSampleOffset);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfScheduling)) {
		           scheduling = null;
		        } else {
		            scheduling = _cursor.getInt(_cursorIndexOfScheduling);
		        }
	  
		        if (_cursor.isNull(_cursorIndexOfRegion)) {
		            region = null;
		        } else {
		            region = _cursor.getString(_cursorIndexOfRegion);
		        }
				
		        if (_cursor.isNull(_cursorIndexOfCorrectionsPassword)) {
		            correctionsPassword = null;
		        } else {
		            correctionsPassword = _cursor.getString(_cursorIndexOfCorrectionsPassword);
		        }
		        
		        // A NULL frequencies column gives a null string, which is passed to the converter
		        // as is.
		        if (_cursor.isNull(_cursorIndexOfFrequencies)) {
		            converters = null;
		        } else {
		            converters = _cursor.getString(_cursorIndexOfFrequencies);
		        }
	  
				// Each row is decoded through the shared converter; what a null string becomes is
				// up to the converter.
				long[] frequencies = database.converters.toLongArray(converters);
				
		        // Arguments must follow the BaseNode2 constructor order. Swapping latitude and
		        // longitude here would still compile and silently swap the values.
		        _result.add(new BaseNode2(id, baseNodeId, latitude, longitude, altitude, accuracy, sampleOffset, scheduling, region, correctionsPassword, frequencies));          
		    }

		} finally {
			// Runs even if a getter throws. release returns the query to Room's pool, so calling
			// this callable a second time would use a query it no longer owns.
			_cursor.close();
			statement.release();
		}

		return _result;
	}
	
	public GetAllBaseNodesCallable(BaseNodeDaoImpl database, RoomSQLiteQuery statement) {
		super();
		this.database = database;
		this.statement = statement;
	}

	public final BaseNodeDaoImpl database;
	/**
	 * Acquired and bound by the DAO; this callable is responsible for releasing it.
	 */
	public final RoomSQLiteQuery statement;

}
