/*
 * Owns the ProfilingMeasurement table, one row per key and category pair holding running avg, min,
 * max and count, and rebuilds it empty whenever the stored version is older than DATABASE_VERSION.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class ProfilingDbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 2;

	public ProfilingDbHelper(Context context, String databaseName) {
		super(context, databaseName, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(
				"CREATE TABLE ProfilingMeasurement(key TEXT NOT NULL, category TEXT NOT NULL, avg INTEGER NOT NULL, min INTEGER NOT NULL, max INTEGER NOT NULL, count INTEGER NOT NULL, PRIMARY KEY (key, category));");

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(ProfilingStore.TAG,
				"Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		// Dropping first keeps the CREATE TABLE in onCreate from failing on an existing table;
		// every measurement is lost.
		db.execSQL("DROP TABLE IF EXISTS ProfilingMeasurement");
		onCreate(db);
	}
}
