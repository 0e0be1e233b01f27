/*
 * Holds the login state in the same shared database with the same pattern: the constructor creates
 * the table and fetches the DAO, and add and update each run one DAO write inside its own
 * transaction.
 */
package com.solvilin.db;

import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.solvilin.model.TourLoginModel;
import com.solvilin.utils.ToolDatabase;

import java.sql.SQLException;

//数据库用于存放登录状态
public class LoginDb extends DbHelper {

	private Dao<TourLoginModel,String> userDao;
	
	public LoginDb(){
		dbHelper = ToolDatabase.gainInstance(DB_NAME, DB_VERSION);
		dbHelper.createTable(TourLoginModel.class); 
		try {
			// If this fails the error is only printed and userDao stays null.
			userDao = dbHelper.getDao(TourLoginModel.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	 //数据更新
	public void UpdateTable(TourLoginModel loginmodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		// Starts the transaction that commit(null) completes; a failed update ends it through
		// endFailedTransaction instead.
		conn.setAutoCommit(false);
		try {
			 userDao.update(loginmodel);
			 conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}
	
	//数据添加
	public void AddTable(TourLoginModel loginmodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			userDao.create(loginmodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}
}
