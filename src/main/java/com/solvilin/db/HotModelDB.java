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

	public void UpdateData(HotModel casemodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			hotDao.update(casemodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}

	public void AddData(HotModel casemodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			hotDao.create(casemodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}

	public void DeleteData(HotModel casemodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			hotDao.delete(casemodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}

	public List<HotModel> queryAll() {
		List<HotModel> users = null;
		try {
			users = hotDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return users;
	}

	public List<HotModel> query(int index) {
		List<HotModel> users = null;
		try {
			List<HotModel> all = hotDao.queryForAll();
			// a page of at most 10 rows, shorter at the end of the table
			users = all.subList(Math.min(index, all.size()), Math.min(index + 10, all.size()));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return users;
	}

	public void ClearTable() {
		dbHelper.clearTable(HotModel.class);
	}
}
