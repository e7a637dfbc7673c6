/*
 * Opens the recording details database file and creates one table keyed by record id, which holds
 * each record's details as text.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Schema version 1. Any version change drops and recreates the table, discarding all details.
 */
final class VideoRecordingDetailsDatabaseHelper extends SQLiteOpenHelper {
   VideoRecordingDetailsDatabaseHelper(Context context, String name) {
      super(context, name, null, 1);
   }

   public final void onCreate(SQLiteDatabase db) {
      // RECORD_ID_COLUMN is the primary key, so a second row for the same id conflicts; the
      // store's replace call relies on this to overwrite it.
      db.execSQL("create table RecordingDetails (RECORD_ID_COLUMN long primary key, KEY_DETAILS_COLUMN text not null);");
   }

   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.execSQL("DROP TABLE IF EXISTS RecordingDetails");
      this.onCreate(db);
   }
}
