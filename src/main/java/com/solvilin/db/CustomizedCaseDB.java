/*
 * Keeps customized-case records in the shared app database through an ORMLite DAO. The constructor
 * ensures the table exists and fetches the DAO that all later calls use; each write runs in its
 * own transaction, while reads and clearing do not.
 */
package com.solvilin.db;

import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.solvilin.model.CustomizedCaseModel;
import com.solvilin.utils.ToolDatabase;

import java.sql.SQLException;
import java.util.List;

//定制游列表接口(用于更新到数据库中)

public class CustomizedCaseDB extends DbHelper {

	/**
	 * DAO for the model, keyed by a String id.
	 */
	private Dao<CustomizedCaseModel,String> caseDao;
	
	public CustomizedCaseDB(){
		dbHelper = ToolDatabase.gainInstance(DB_NAME, DB_VERSION);
		// Runs before getDao so the table exists for every later query and write.
		dbHelper.createTable(CustomizedCaseModel.class);
		try {
			caseDao = dbHelper.getDao(CustomizedCaseModel.class);
		} catch (SQLException e) {
			// If the DAO cannot be obtained, the error is only printed and caseDao stays null.
			e.printStackTrace();
		}
	}
	 //数据更新
	public void UpdateData(CustomizedCaseModel casemodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		// With auto-commit off the connection begins a transaction, which commit(null) then marks
		// successful and ends.
		conn.setAutoCommit(false);
		try {
			 caseDao.update(casemodel);
			 conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			// A failed write ends the transaction through the inherited helper instead of
			// committing it.
			endFailedTransaction();
		}
		
	}
	
	//数据添加
	public void AddData(CustomizedCaseModel casemodel) {
		AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			caseDao.create(casemodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}
	
	//数据删除
	public void DeleteData(CustomizedCaseModel casemodel) {
    	AndroidDatabaseConnection conn = new AndroidDatabaseConnection(
				dbHelper.getWritableDatabase(), true);
		conn.setAutoCommit(false);
		try {
			caseDao.delete(casemodel);
			conn.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
			endFailedTransaction();
		}
	}
    
    //数据查询
	public List<CustomizedCaseModel> QueryData() {
		// Stays null when the query fails, so callers get null on error but an empty list for an
		// empty table.
		List<CustomizedCaseModel> casemodels = null;
		try {
			casemodels =  caseDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return casemodels;
	}
    
    //清除表格
	public void ClearTable() {
		dbHelper.clearTable(CustomizedCaseModel.class);
	}

	
    
}
