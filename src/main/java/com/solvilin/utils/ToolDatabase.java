/*
 * Provides one ORMLite SQLite helper per database name, cached in a static map and built on the
 * application context. onCreate and onUpgrade do nothing, so a table only comes into being when a
 * caller asks for it through createTable. clearTable deletes all of a table's rows.
 */
package com.solvilin.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.solvilin.ui.TourApplication;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * ORMLite 数据库,每个库名一个实例;表由 createTable 按需建立
 */
public class ToolDatabase extends OrmLiteSqliteOpenHelper {
	private static Map<String, ToolDatabase> instances = new HashMap<String, ToolDatabase>();

	private ToolDatabase(String name, int version) {
		super(TourApplication.getInstance(), name, null, version);
	}

	/**
	 * Synchronized, so two threads asking for the same name get one helper. The version only
	 * matters on the first call for a name, since later calls return the cached instance.
	 */
	public static synchronized ToolDatabase gainInstance(String name, int version) {
		ToolDatabase db = instances.get(name);
		if (db == null) {
			db = new ToolDatabase(name, version);
			instances.put(name, db);
		}
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

	// 建表(已存在则跳过)
	public void createTable(Class<?> c) {
		try {
			// Can be called on every start, because an existing table is left as it is; failures
			// are only printed.
			TableUtils.createTableIfNotExists(getConnectionSource(), c);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 清空表
	public void clearTable(Class<?> c) {
		try {
			TableUtils.clearTable(getConnectionSource(), c);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
