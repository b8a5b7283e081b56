package app.basenode;

import a2.h2_2;
import a2.s2_2;
import a2.t2_2;

import c2.c_2;
import c2.f_2;
import c2.k_2;
import c2.l_2;

import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase_Impl;

import e2.h_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema callbacks for base_node_data. The CREATE statement, the identity hash row and the columns
 * built in onValidateSchema must change together, or validation fails on open.
 */
public final class BaseNodeOpenHelper extends s2_2 {
    public final BaseNodeDatabase_Impl database;

    public BaseNodeOpenHelper(final BaseNodeDatabase_Impl database,
                              final int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(
            final h_2 db) {
        // Each column's type and NOT NULL flag here must match its entry in onValidateSchema. For
        // example, frequencies is NOT NULL in both places.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `base_node_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT " +
                        "NULL, `base_node_id` TEXT, `latitude` REAL, `longitude` REAL, `altitude` " +
                        "REAL, `accuracy` INTEGER, `sample_offset` INTEGER, `scheduling` INTEGER, `region` TEXT, `corrections_password` TEXT, `frequencies` TEXT NOT NULL)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row, so running this again
        // overwrites the stored hash instead of adding a second row.
        db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bdcd1d7aac8732fe5d3ea49acdca8112')");
    }

    @Override
    public void dropAllTables(
            final h_2 db) {
        // Only base_node_data is dropped here. room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `base_node_data`");
        // After the drop, each entry of database.g gets onDestructiveMigration in list order. A
        // null g skips this.
        if (database.g != null) {
            for (int _i = 0, _size = database.g.size(); _i < _size; _i++) {
                ((h2_2) database.g.get(_i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(
            final h_2 db) {
        if (database.g != null) {
            for (int _i = 0, _size = database.g.size(); _i < _size; _i++) {
                ((h2_2) database.g.get(_i)).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(
            final h_2 db) {
        // Assigned before internalInitInvalidationTracker and the entry onOpen calls, so db is
        // already set on database when they run.
        database.a = db;
        database.internalInitInvalidationTracker(db);
        if (database.g != null) {
            for (int _i = 0, _size = database.g.size(); _i < _size; _i++) {
                ((h2_2) database.g.get(_i)).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(final h_2 db) {
        c_2.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final h_2 db) {
    }

    @Override
    public t2_2 onValidateSchema(
            final h_2 db) {
        // The capacity of 11 matches the eleven columns put below.
        final HashMap<String, f_2> _columnsBaseNodeData = new HashMap<String, f_2>(11);
        _columnsBaseNodeData.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
        _columnsBaseNodeData.put("base_node_id", new f_2("base_node_id", "TEXT", false, 0, null, 1));
        _columnsBaseNodeData.put("latitude", new f_2("latitude", "REAL", false, 0, null, 1));
        _columnsBaseNodeData.put("longitude", new f_2("longitude", "REAL", false, 0, null, 1));
        _columnsBaseNodeData.put("altitude", new f_2("altitude", "REAL", false, 0, null, 1));
        _columnsBaseNodeData.put("accuracy", new f_2("accuracy", "INTEGER", false, 0, null, 1));
        _columnsBaseNodeData.put("sample_offset", new f_2("sample_offset", "INTEGER", false, 0, null, 1));
        _columnsBaseNodeData.put("scheduling", new f_2("scheduling", "INTEGER", false, 0, null, 1));
        _columnsBaseNodeData.put("region", new f_2("region", "TEXT", false, 0, null, 1));
        _columnsBaseNodeData.put("corrections_password", new f_2("corrections_password", "TEXT", false, 0, null, 1));
        _columnsBaseNodeData.put("frequencies", new f_2("frequencies", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so the existing table must have none for the
        // comparison to pass.
        final HashSet<c2.h_2> _foreignKeysBaseNodeData = new HashSet<c2.h_2>(0);
        final HashSet<k_2> _indicesBaseNodeData = new HashSet<k_2>(0);
        final l_2 _infoBaseNodeData = new l_2("base_node_data", _columnsBaseNodeData, _foreignKeysBaseNodeData, _indicesBaseNodeData);
        final l_2 _existingBaseNodeData = l_2.e.read(db, "base_node_data");
        // A mismatch returns false with the expected and found descriptions in the message. A
        // match returns true with no message.
        if (!_infoBaseNodeData.equals(_existingBaseNodeData)) {
            return new t2_2(false, "base_node_data(com.brivano.loadsensing.wsapp.data.local.BaseNode).\n"
                    + " Expected:\n" + _infoBaseNodeData + "\n"
                    + " Found:\n" + _existingBaseNodeData);
        }
        return new t2_2(true, null);
    }
}
