/*
 * Concrete Room database for the base_node_data table. createOpenHelper wraps BaseNodeOpenHelper
 * in a RoomOpenHelper and hands it to the configured SQLite factory. The invalidation tracker
 * watches that single table, and clearAllTables empties it. No type converters, auto-migration
 * specs or auto-migrations are declared. The DAO is created on first request and reused after
 * that, so every caller shares one instance per database.
 */
package com.brivano.loadsensing.wsapp.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.basenode.BaseNodeDao;
import app.basenode.BaseNodeDaoImpl;
import app.basenode.BaseNodeOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BaseNodeDatabase_Impl extends BaseNodeDatabase {
  public volatile BaseNodeDaoImpl nodeDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper takes the schema identity hash and legacy hash as its last two arguments and
    // checks them against the hashes stored in the database when it opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new BaseNodeOpenHelper(this, 1), "bdcd1d7aac8732fe5d3ea49acdca8112", "67b3d78a6079353c2cddb66b6dae3395");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    return config.sqliteOpenHelperFactory.create(_builder.callback(_openCallback).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and only base_node_data is
    // registered for change tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "base_node_data");
  }

  @Override
  public final void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction. If setTransactionSuccessful is not reached,
      // endTransaction in the finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `base_node_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced. VACUUM then runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // BaseNodeDao is registered with an empty list, so Room expects no type converters for it.
    _typeConvertersMap.put(BaseNodeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Room's callbacks, open database and tracker set-up are protected, and BaseNodeOpenHelper lives
   * in another package, so it reaches them through these.
   */
  public final List<? extends Callback> getCallbacks() {
    return mCallbacks;
  }

  public final void setDatabase(SupportSQLiteDatabase db) {
    // Overwrites Room's protected open-database field directly.
    mDatabase = db;
  }

  @Override
  public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public final BaseNodeDao baseNodeDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
    // DAO, and the recheck under the lock stops two threads from each creating one.
    if (nodeDao != null) {
      return nodeDao;
    } else {
      synchronized(this) {
        if(nodeDao == null) {
          nodeDao = new BaseNodeDaoImpl(this);
        }
        return nodeDao;
      }
    }
  }
}
