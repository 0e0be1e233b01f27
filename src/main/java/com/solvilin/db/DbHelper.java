/*
 * Base for the table classes: holds the tourdb name and version, the ToolDatabase handle that
 * subclasses assign, and cleanup after a failed write.
 */
package com.solvilin.db;

import com.solvilin.utils.ToolDatabase;

public class DbHelper {

	public static final int DB_VERSION= 1;
	public static final String DB_NAME="tourdb";
	public ToolDatabase dbHelper;

	/** Ends, without committing, the transaction that a failed write left open. */
	protected void endFailedTransaction() {
		if (dbHelper.getWritableDatabase().inTransaction()) {
			dbHelper.getWritableDatabase().endTransaction();
		}
	}
}
