/*
 * Room database base type offering one DAO accessor, plus a volatile static INSTANCE slot and a
 * static BaseNodeDatabaseProvider held as Companion.
 */
package com.brivano.loadsensing.wsapp.data.local;

import androidx.room.RoomDatabase;

import app.basenode.BaseNodeDao;
import app.basenode.BaseNodeDatabaseProvider;

public abstract class BaseNodeDatabase extends RoomDatabase {

	public static volatile BaseNodeDatabase INSTANCE;

	public abstract BaseNodeDao baseNodeDao();

	public static final BaseNodeDatabaseProvider Companion = new BaseNodeDatabaseProvider(null);

}
