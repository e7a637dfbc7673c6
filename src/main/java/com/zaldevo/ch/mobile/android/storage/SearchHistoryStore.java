/*
 * Keeps search texts grouped by type in the SearchHistoryEntries table, restricted to a hex user
 * key that the constructor derives once. Every query and delete filters on that key, and addEntry
 * writes it into each new row. addEntry and removeEntry first ask hasEntry whether the user, text
 * and type already match a row, so the same entry is not inserted twice and a delete of an absent
 * entry is skipped. Each method opens its own database handle and closes it before returning.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zaldevo.ch.mobile.android.AppHelper;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryStore {
   /**
    * Hex string set in the constructor; matched by every selection and where clause and stored in
    * KEY_USER_COLUMN by addEntry.
    */
   private String userKey;
   private SearchHistoryDatabaseHelper dbHelper;

   public SearchHistoryStore(Context context) {
      this.userKey = PreferenceStore.buildPreferenceKey(context, "", "_", new String[0]);
      // entries are keyed by the encrypted user key
      this.userKey = AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", this.userKey);
      this.dbHelper = new SearchHistoryDatabaseHelper(context, "SearchHistoryDatabase.db");
   }

   /**
    * Returns the texts of this user's entries of the given type, in the order the cursor yields
    * them. On any exception the error is printed and the texts read so far are returned, so the
    * list is never null but may be empty.
    */
   public final List getHistory(String type) {
      String[] columns = new String[]{"KEY_TEXT_COLUMN"};
      String selection = "KEY_USER_COLUMN='" + this.userKey + "' AND " + "KEY_TYPE_COLUMN" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(type));
      List result = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase db = null;

      try {
         db = this.dbHelper.getReadableDatabase();
         cursor = db.query("SearchHistoryEntries", columns, selection, null, null, null, null);
         if (cursor != null) {
            int textColumnIndex = cursor.getColumnIndexOrThrow("KEY_TEXT_COLUMN");

            while (cursor.moveToNext()) {
               result.add(cursor.getString(textColumnIndex));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (cursor != null) {
            cursor.close();
         }

         if (db != null) {
            db.close();
         }

      }

      return result;
   }

   /**
    * Returns true when at least one row matches the user key, the exact text and the type. It has
    * no try block, so a database error propagates to addEntry or removeEntry.
    */
   private boolean hasEntry(String text, String type) {
      String[] columns = new String[]{"_id"};
      String selection = "KEY_USER_COLUMN" + "='" + this.userKey + "' AND " + "KEY_TEXT_COLUMN" + "=" + DatabaseUtils.sqlEscapeString(text) + " AND " + "KEY_TYPE_COLUMN" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(type));
      boolean result = false;
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();
      Cursor cursor = db.query("SearchHistoryEntries", columns, selection, null, null, null, null);
      int count = cursor.getCount();
      cursor.close();
      db.close();
      if (count > 0) {
         result = true;
      }

      return result;
   }

   /**
    * Inserts only when hasEntry finds no match, so adding the text "pizza" with one type twice
    * leaves a single row.
    */
   public final void addEntry(String text, String type) {
      ContentValues initialValues = new ContentValues();
      if (!this.hasEntry(text, type)) {
         initialValues.put("KEY_USER_COLUMN", this.userKey);
         initialValues.put("KEY_TEXT_COLUMN", text);
         initialValues.put("KEY_TYPE_COLUMN", type);
         SQLiteDatabase db = this.dbHelper.getWritableDatabase();
         // The only unique column is the autoincrement _id, which is not set here, so replace
         // always adds a new row.
         db.replace("SearchHistoryEntries", null, initialValues);
         db.close();
      }

   }

   /**
    * Deletes every row matching the user key, text and type, once hasEntry has found at least one.
    */
   public final void removeEntry(String text, String type) {
      if (this.hasEntry(text, type)) {
         String whereClause = "KEY_USER_COLUMN" + "='" + this.userKey + "' AND " + "KEY_TEXT_COLUMN" + "=" + DatabaseUtils.sqlEscapeString(text) + " AND " + "KEY_TYPE_COLUMN" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(type));
         SQLiteDatabase db = this.dbHelper.getWritableDatabase();
         db.delete("SearchHistoryEntries", whereClause, null);
         db.close();
      }

   }

   /**
    * The type "KEY_ALL_TYPE" widens the delete to all of this user's rows whatever their type; any
    * other value removes only rows of that type.
    */
   public final void removeEntriesOfType(String type) {
      String whereClause = "KEY_USER_COLUMN='" + this.userKey + "' AND " + "KEY_TYPE_COLUMN" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(type));
      if ("KEY_ALL_TYPE".equals(type)) {
         whereClause = "KEY_USER_COLUMN" + "='" + this.userKey + "'";
      }

      SQLiteDatabase db = this.dbHelper.getWritableDatabase();
      db.delete("SearchHistoryEntries", whereClause, null);
      db.close();
   }
}
