/*
 * Supplies the schema of the single ProductMetadata table to SQLiteOpenHelper, which calls
 * onCreate when the database file has no tables yet and onUpgrade when its stored version is below
 * DATABASE_VERSION.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Db Helper that creates the product metadata table and recreates it, dropping
 * all old data, when the database version changes.
 */

final class ProductMetadataDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the next open run onUpgrade, which discards every stored row.
	 */
	private static final int DATABASE_VERSION = 4;

	/**
	 * Rows are keyed by product type and name only, so two rows can't share that pair even when
	 * their user columns differ.
	 */
	private static final String DATABASE_CREATE = "create table ProductMetadata (" + "KEY_USER_COLUMN text not null, "
			+ "KEY_PRODUCT_TYPE text not null, " + "KEY_NAME text not null, "
			+ "KEY_VALUE text not null, PRIMARY KEY (KEY_PRODUCT_TYPE, KEY_NAME)" + ");";

	ProductMetadataDbHelper(Context context, String databaseName) {
		super(context, databaseName, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.w("TaskDBAdapter",
				"Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS ProductMetadata");
		onCreate(database);
	}
}
