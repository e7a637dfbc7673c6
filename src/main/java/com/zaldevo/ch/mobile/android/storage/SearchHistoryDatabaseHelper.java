/*
 * Opens the search history database and defines its one table, SearchHistoryEntries, where each
 * row holds an autoincrement id, a user key, a text and a type. At schema version 3, any version
 * change drops the table and recreates it empty, so stored history is not kept across upgrades.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class SearchHistoryDatabaseHelper extends SQLiteOpenHelper {
   public SearchHistoryDatabaseHelper(Context context, String name) {
      super(context, name, null, 3);
   }

   public final void onCreate(SQLiteDatabase db) {
      db.execSQL("create table SearchHistoryEntries (_id integer primary key autoincrement, KEY_USER_COLUMN text not null, KEY_TEXT_COLUMN text not null, KEY_TYPE_COLUMN text not null);");
   }

   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.execSQL("DROP TABLE IF EXISTS SearchHistoryEntries");
      this.onCreate(db);
   }
}
