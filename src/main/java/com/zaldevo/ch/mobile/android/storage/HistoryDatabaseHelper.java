/*
 * Creates the History database's single table on first open; when the stored version is below 22,
 * SQLiteOpenHelper calls the upgrade, which drops and recreates that table, discarding all
 * entries.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * This is a helper class to create the History database.
 *
 */
final class HistoryDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * The internal version number for this database.
	 */
	private static final int DATABASE_VERSION = 22;

	HistoryDatabaseHelper(final Context context, final String name) {
		super(context, name, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		// The date column is the primary key, so each date value can appear in only one row.
		db.execSQL("create table HistoryEntries ("
				+ "KEY_DATE_COLUMN long primary key, "
				+ "KEY_GATEWAY_COLUMN long not null, "
				+ "KEY_HISTORY_ENTRY_COLUMN text not null"
				+ ");");
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion +
			" to " + newVersion + ", which will destroy all old data");
		// The drop must come first because onCreate's create statement has no IF NOT EXISTS and
		// would fail on an existing table.
		db.execSQL("DROP TABLE IF EXISTS HistoryEntries");
		onCreate(db);
	}
}
