/*
 * Gives Room the schema for one table, base_node_data, and ties it to the database object's
 * lifecycle. Room calls createAllTables for a new file and dropAllTables before a destructive
 * rebuild. onCreate and onOpen then forward to the callbacks registered on database. On open,
 * onValidateSchema compares the table on disk with the expected column layout. The CREATE TABLE
 * text and the column map in onValidateSchema describe the same table, so they must change
 * together or validation reports a mismatch.
 */
package app.basenode;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class BaseNodeOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * Owning database: its callback list is read on every lifecycle event, and onOpen hands it the
     * open SQLite handle.
     */
    public final BaseNodeDatabase_Impl database;

    public BaseNodeOpenHelper(final BaseNodeDatabase_Impl database,
                              final int version) {
        // version is the schema version Room compares with the file's stored version to choose
        // between creating, migrating or dropping.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(
            final SupportSQLiteDatabase db) {
        // Nullability must match onValidateSchema: id and frequencies are NOT NULL, and the other
        // nine columns accept null.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `base_node_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT " +
                        "NULL, `base_node_id` TEXT, `latitude` REAL, `longitude` REAL, `altitude` " +
                        "REAL, `accuracy` INTEGER, `sample_offset` INTEGER, `scheduling` INTEGER, `region` TEXT, `corrections_password` TEXT, `frequencies` TEXT NOT NULL)");
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE overwrites it on re-creation instead
        // of failing on the existing key.
        db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bdcd1d7aac8732fe5d3ea49acdca8112')");
    }

    @Override
    public void dropAllTables(
            final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `base_node_data`");
        // After the drop, each callback of database gets onDestructiveMigration in list order. A
        // null list skips this.
        if (database.getCallbacks() != null) {
            for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.getCallbacks().get(_i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(
            final SupportSQLiteDatabase db) {
        // Runs after createAllTables for a fresh file; a null callback list skips notification.
        if (database.getCallbacks() != null) {
            for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.getCallbacks().get(_i)).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(
            final SupportSQLiteDatabase db) {
        // The handle and invalidation tracker are set before any callback runs, so a callback's
        // onOpen can already query and observe the database.
        database.setDatabase(db);
        database.internalInitInvalidationTracker(db);
        if (database.getCallbacks() != null) {
            for (int _i = 0, _size = database.getCallbacks().size(); _i < _size; _i++) {
                ((RoomDatabase.Callback) database.getCallbacks().get(_i)).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's FTS content sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(
            final SupportSQLiteDatabase db) {
        // Expected layout keyed by column name. The Column arguments are name, declared type,
        // not-null flag, primary-key position (1 only for id), default value (none) and origin.
        // The capacity of 11 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBaseNodeData = new HashMap<String, TableInfo.Column>(11);
        _columnsBaseNodeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBaseNodeData.put("base_node_id", new TableInfo.Column("base_node_id", "TEXT", false, 0, null, 1));
        _columnsBaseNodeData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsBaseNodeData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsBaseNodeData.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, 1));
        _columnsBaseNodeData.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", false, 0, null, 1));
        _columnsBaseNodeData.put("sample_offset", new TableInfo.Column("sample_offset", "INTEGER", false, 0, null, 1));
        _columnsBaseNodeData.put("scheduling", new TableInfo.Column("scheduling", "INTEGER", false, 0, null, 1));
        _columnsBaseNodeData.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsBaseNodeData.put("corrections_password", new TableInfo.Column("corrections_password", "TEXT", false, 0, null, 1));
        _columnsBaseNodeData.put("frequencies", new TableInfo.Column("frequencies", "TEXT", true, 0, null, 1));
        // Empty sets: the table is expected to have no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseNodeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseNodeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseNodeData = new TableInfo("base_node_data", _columnsBaseNodeData, _foreignKeysBaseNodeData, _indicesBaseNodeData);
        final TableInfo _existingBaseNodeData = TableInfo.read(db, "base_node_data");
        // TableInfo.equals compares columns, foreign keys and indices; on a mismatch the result
        // carries both descriptions, so the failure message shows the expected and found layouts
        // side by side.
        if (!_infoBaseNodeData.equals(_existingBaseNodeData)) {
            return new RoomOpenHelper.ValidationResult(false, "base_node_data(com.brivano.loadsensing.wsapp.data.local.BaseNode).\n"
                    + " Expected:\n" + _infoBaseNodeData + "\n"
                    + " Found:\n" + _existingBaseNodeData);
        }
        // Schema matches, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
