package com.brivano.loadsensing.wsapp.data.local;

import a2.q1_2;
import a2.u2_2;
import a2.x0_2;

import app.basenode.BaseNodeDao;
import app.basenode.BaseNodeDaoImpl;
import app.basenode.BaseNodeOpenHelper;

import b2.a_2;
import b2.b_2;

import e2.h_2;
import e2.k_2;
import e2.m_2;
import e2.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database wiring one DAO over the base_node_data table.
 */
public final class BaseNodeDatabase_Impl extends BaseNodeDatabase {
  /**
   * Volatile so the double-checked creation in baseNodeDao publishes a fully built object.
   */
  public volatile BaseNodeDaoImpl nodeDao;

  @Override
  public final o_2 createOpenHelper(x0_2 config) {
    final u2_2 _openCallback = new u2_2(config, new BaseNodeOpenHelper(this, 1), "bdcd1d7aac8732fe5d3ea49acdca8112", "67b3d78a6079353c2cddb66b6dae3395");
    final k_2 _builder = m_2.f.builder(config.a);
    _builder.b = config.b;
    // The builder takes the name and flag from the config before the open callback is attached.
    return config.c.create(_builder.callback(_openCallback).build());
  }

  @Override
  public final q1_2 createInvalidationTracker() {
    // No shadow tables and no views, so only base_node_data is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new q1_2(this, _shadowTablesMap, _viewTables, "base_node_data");
  }

  @Override
  public final void clearAllTables() {
    // Deleting and vacuuming block, so this must run off the main thread.
    super.assertNotMainThread();
    final h_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `base_node_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the cleared pages reach the main file; the cursor is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(BaseNodeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends a_2>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both sets are empty.
    final HashSet<Class<? extends a_2>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<b_2> getAutoMigrations(
      Map<Class<? extends a_2>, a_2> autoMigrationSpecsMap) {
    final List<b_2> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final BaseNodeDao baseNodeDao() {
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
