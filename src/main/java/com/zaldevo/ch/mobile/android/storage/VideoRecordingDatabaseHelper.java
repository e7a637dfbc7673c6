/*
 * Opens the video recording database and defines the VideoRecordings table, keyed by record id,
 * with a gateway id and the serialized record text. The schema is at version 14; any version
 * change drops the table and recreates it, discarding all stored records.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class VideoRecordingDatabaseHelper extends SQLiteOpenHelper {
   VideoRecordingDatabaseHelper(Context context, String name) {
      super(context, name, null, 14);
   }

   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("create table VideoRecordings (RECORD_ID_COLUMN long primary key, KEY_GATEWAY_COLUMN long not null, KEY_VIDEO_RECORD_COLUMN text not null);");
   }

   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.execSQL("DROP TABLE IF EXISTS VideoRecordings");
      this.onCreate(db);
   }
}
