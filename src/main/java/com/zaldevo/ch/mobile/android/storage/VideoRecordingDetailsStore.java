/*
 * Stores each recording's JSON details in SQLite as text keyed by record id, and reads them back.
 * Every method takes one static lock, opens the database, works, and closes it in finally, so
 * calls to these methods never overlap and no connection stays open between them. Errors are
 * printed and swallowed, leaving a write incomplete or a read null or partial.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of the downloaded recordings, one JSON object per record id: "0" the file size as text,
 * "1" the download time in milliseconds.
 */
public final class VideoRecordingDetailsStore {
   private static final Object lock = new Object();
   private VideoRecordingDetailsDatabaseHelper dbHelper;

   public VideoRecordingDetailsStore(Context context) {
      this.dbHelper = new VideoRecordingDetailsDatabaseHelper(context, "VideoRecordingDetailsDatabase.db");
   }

   /**
    * Replaces the details of the record.
    */
   public final void saveDetails(long recordId, JSONObject details) {
      synchronized(lock) {
         SQLiteDatabase db = null;
         try {
            db = this.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("RECORD_ID_COLUMN", recordId);
            values.put("KEY_DETAILS_COLUMN", details.toString());
            // replace inserts the row, or deletes the conflicting row with the same
            // RECORD_ID_COLUMN and inserts it anew, so one row per id remains.
            db.replace("RecordingDetails", null, values);
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (db != null) {
               db.close();
            }
         }
      }
   }

   /**
    * Returns null when the record has no details or they cannot be read.
    */
   public final JSONObject getDetails(long recordId) {
      synchronized(lock) {
         Cursor cursor = null;
         SQLiteDatabase db = null;
         try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.query("RecordingDetails", new String[]{"KEY_DETAILS_COLUMN"}, "RECORD_ID_COLUMN = ?", new String[]{String.valueOf(recordId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
               // Returning here still runs the finally block, which closes the cursor and database
               // first; text that is not valid JSON throws instead, and the catch leads to null.
               return new JSONObject(cursor.getString(0));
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
         return null;
      }
   }

   public final List getRecordIds() {
      // Created outside the lock and try, so an error still returns the ids read so far, possibly
      // none.
      List result = new ArrayList();
      synchronized(lock) {
         Cursor cursor = null;
         SQLiteDatabase db = null;
         try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.query("RecordingDetails", new String[]{"RECORD_ID_COLUMN"}, null, null, null, null, null);
            if (cursor != null) {
               while (cursor.moveToNext()) {
                  // Ids come back boxed as Long, in whatever order SQLite returns them; no order
                  // is requested.
                  result.add(cursor.getLong(0));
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
      }
      return result;
   }

   /**
    * Deletes the details of the given record ids, or of every record for a null list.
    */
   public final void deleteRecords(List recordIds) {
      synchronized(lock) {
         SQLiteDatabase db = null;
         try {
            db = this.dbHelper.getWritableDatabase();
            // A null list clears the table; an empty list deletes nothing.
            if (recordIds == null) {
               db.delete("RecordingDetails", null, null);
            } else {
               for (Object recordId : recordIds) {
                  // One delete per id, with no transaction around them, so an error midway keeps
                  // the earlier deletes and skips the rest.
                  db.delete("RecordingDetails", "RECORD_ID_COLUMN = ?", new String[]{String.valueOf(recordId)});
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (db != null) {
               db.close();
            }
         }
      }
   }
}
