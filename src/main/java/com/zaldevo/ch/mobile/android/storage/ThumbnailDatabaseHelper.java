/*
 * Opens the thumbnail database and defines its Thumbnails table: an autoincrement id, a user key,
 * a record id and a blob column for image bytes. The schema is at version 1, and a version change
 * drops the table and recreates it empty.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class ThumbnailDatabaseHelper extends SQLiteOpenHelper {
   public ThumbnailDatabaseHelper(Context context, String name) {
      super(context, name, null, 1);
   }

   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("create table Thumbnails (_id integer primary key autoincrement, KEY_USER_COLUMN text not null, KEY_RECORD_ID_COLUMN long, KEY_THUMBNAIL_COLUMN BLOB);");
   }

   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.execSQL("DROP TABLE IF EXISTS Thumbnails");
      this.onCreate(db);
   }
}
