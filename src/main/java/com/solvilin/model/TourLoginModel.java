/*
 * ORMLite row of the TourLoginModel table keyed by user_name, so each user name has at most one
 * row.
 */
package com.solvilin.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 登录信息
 */
@DatabaseTable(tableName = "TourLoginModel")
public class TourLoginModel {
	@DatabaseField(id = true)
	private String user_name;
	@DatabaseField
	private String name;
	@DatabaseField
	private String user_img;

	public String getUser_name() {
		return user_name;
	}
	public String getName() {
		return name;
	}
	public String getUser_img() {
		return user_img;
	}
}
