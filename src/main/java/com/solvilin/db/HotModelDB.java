/*
 * Keeps HotModel rows in the tourdb database through an ORMLite Dao. The constructor gets the
 * shared ToolDatabase and creates the table before it fetches the Dao, so the table exists before
 * any Dao call. Each write runs one Dao call on a manual-commit connection, committing on success
 * and calling endFailedTransaction on SQLException. Reads return null when the query throws.
 */
package com.solvilin.db;

import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.solvilin.model.HotModel;
import com.solvilin.utils.ToolDatabase;

import java.sql.SQLException;
import java.util.List;

public class HotModelDB extends DbHelper {

	private Dao<HotModel, String> hotDao;

	public HotModelDB() {
		dbHelper = ToolDatabase.gainInstance(DB_NAME, DB_VERSION);
		dbHelper.createTable(HotModel.class);
		try {
			hotDao = dbHelper.getDao(HotModel.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void UpdateData(HotModel hotmodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		// Turning auto-commit off opens the transaction that commit(null) closes; on failure
		// endFailedTransaction ends it instead, so it does not stay open.
		conn.setAutoCommit(false);
		try {
			hotDao.update(hotmodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}

	public void AddData(HotModel hotmodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			hotDao.create(hotmodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}

	public void DeleteData(HotModel hotmodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			hotDao.delete(hotmodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}

	public List<HotModel> queryAll() {
		List<HotModel> hotmodels = null;
		try {
			hotmodels = hotDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hotmodels;
	}

	/**
	 * index is a row offset, not a page number: with 25 rows, index 10 gives rows 10 to 19, index
	 * 20 gives 20 to 24, and index 30 clamps both bounds to 25 and gives an empty list.
	 */
	public List<HotModel> query(int index) {
		List<HotModel> hotmodels = null;
		try {
			List<HotModel> all = hotDao.queryForAll();
			// a page of at most 10 rows, shorter at the end of the table
			hotmodels = all.subList(Math.min(index, all.size()), Math.min(index + 10, all.size()));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hotmodels;
	}

	public void ClearTable() {
		dbHelper.clearTable(HotModel.class);
	}
}
