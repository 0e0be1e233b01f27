package com.solvilin.db;

import com.solvilin.utils.ToolDatabase;

public class DbHelper {

	public static final int DB_VERSION= 1;
	public static final String DB_NAME="tourdb";
	public ToolDatabase dbHelper;
}
