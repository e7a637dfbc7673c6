/*
 * Saves bitmaps by compressing them to PNG bytes and passing those through AppHelper.encryptAes
 * before insertion, and reads them back with decryptAes and BitmapFactory. Rows are tagged with
 * and filtered by the user key built in the constructor. Each database method opens its handle
 * inside the lock and closes it before leaving the lock. Errors are swallowed or printed, so
 * callers get null, an empty or partial list, or no change rather than an exception.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zaldevo.ch.mobile.android.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Per-user encrypted PNG thumbnails keyed by record id. The static lock is shared by all
 * instances, so store, read, delete and clear calls are serialized across them.
 */
public final class ThumbnailStore {
   private static final Object lock = new Object();
   /**
    * Hex string set in the constructor; written into KEY_USER_COLUMN and matched by every read and
    * delete.
    */
   private String userKey;
   private ThumbnailDatabaseHelper dbHelper;

   public ThumbnailStore(Context context) {
      this.userKey = PreferenceStore.buildPreferenceKey(context, "", "_", new String[0]);
      // entries are keyed by the encrypted user key
      this.userKey = AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", this.userKey);
      this.dbHelper = new ThumbnailDatabaseHelper(context, "ThumbnailDatabase.db");
   }

   /**
    * A null recordId stores nothing. Each call inserts a new row, so storing twice for one record
    * leaves two rows.
    */
   public final void storeThumbnail(Long recordId, Bitmap thumbnail) {
      SQLiteDatabase db = null;
      synchronized(lock) {
         try {
            db = this.dbHelper.getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            if (recordId != null) {
               initialValues.put("KEY_USER_COLUMN", this.userKey);
               initialValues.put("KEY_RECORD_ID_COLUMN", recordId);
               // compressBitmap throws on a null bitmap; the empty catch below absorbs it and no
               // row is inserted.
               byte[] thumbBytes = compressBitmap(thumbnail);
               initialValues.put("KEY_THUMBNAIL_COLUMN", AppHelper.encryptAes("ENCRYPTION_KEY_PLACEHOLDER".getBytes(), thumbBytes));
               db.insert("Thumbnails", null, initialValues);
            }
         } catch (Exception e) {
         }

         // Closed inside the lock even when the insert failed.
         if (db != null) {
            db.close();
         }

      }
   }

   /**
    * Returns one Long per row, so a record stored more than once appears more than once. On an
    * error the ids read so far are returned.
    */
   public final List getRecordIds() {
      List result = new ArrayList();
      synchronized(lock) {
         Cursor cursor = null;
         SQLiteDatabase db = null;

         try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.query("Thumbnails", new String[]{"KEY_RECORD_ID_COLUMN"}, "KEY_USER_COLUMN = ?", new String[]{this.userKey}, null, null, null);
            if (cursor != null) {
               int recordIdColumnIndex = cursor.getColumnIndexOrThrow("KEY_RECORD_ID_COLUMN");

               while (cursor.moveToNext()) {
                  long recordId = cursor.getLong(recordIdColumnIndex);
                  result.add(recordId);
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
   }

   /**
    * Returns null when no row matches, when decryption yields null, or on any exception. The loop
    * overwrites result for each row, so with several rows for one record the last row the cursor
    * yields decides the result.
    */
   public final Bitmap getThumbnail(Long recordId) {
      String[] columns = new String[]{"_id", "KEY_RECORD_ID_COLUMN", "KEY_THUMBNAIL_COLUMN"};
      // A null recordId gives "=null", which matches no row in SQL, so the result stays null.
      String selection = "KEY_USER_COLUMN" + "='" + this.userKey + "' AND " + "KEY_RECORD_ID_COLUMN" + "=" + recordId;
      synchronized(lock) {
         Cursor cursor = null;
         SQLiteDatabase db = null;
         Bitmap result = null;

         try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.query("Thumbnails", columns, selection, null, null, null, null);
            if (cursor != null) {
               int imageColumnIndex = cursor.getColumnIndexOrThrow("KEY_THUMBNAIL_COLUMN");

               while (cursor.moveToNext()) {
                  byte[] thumbnailEncBytes = cursor.getBlob(imageColumnIndex);
                  byte[] thumbnailBytes = AppHelper.decryptAes("ENCRYPTION_KEY_PLACEHOLDER".getBytes(), thumbnailEncBytes);
                  // decodeByteArray returns null for bytes it cannot decode, which sets result to
                  // null for that row.
                  if (thumbnailBytes != null) {
                     result = BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);
                  }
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
   }

   /**
    * Removes every row of this user for the record id, including duplicates from repeated stores;
    * failures are swallowed.
    */
   public final void deleteThumbnail(long recordId) {
      synchronized(lock) {
         SQLiteDatabase db = null;

         try {
            db = this.dbHelper.getWritableDatabase();
            db.delete("Thumbnails", "KEY_USER_COLUMN" + "='" + this.userKey + "' AND " + "KEY_RECORD_ID_COLUMN" + "=" + recordId, null);
         } catch (Exception e) {
         } finally {
            if (db != null) {
               db.close();
            }

         }
      }

   }

   /**
    * Deletes only this user's rows; rows stored under other user keys remain.
    */
   public final void clear() {
      synchronized(lock) {
         SQLiteDatabase db = null;

         try {
            db = this.dbHelper.getWritableDatabase();
            db.delete("Thumbnails", "KEY_USER_COLUMN" + "='" + this.userKey + "'", null);
         } catch (Exception e) {
         } finally {
            if (db != null) {
               db.close();
            }

         }
      }

   }

   /**
    * PNG is lossless, so compress ignores the quality value of 100. Closing a
    * ByteArrayOutputStream has no effect, so the IOException catch is never reached.
    */
   private static byte[] compressBitmap(Bitmap bitmap) {
      ByteArrayOutputStream iByteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, iByteArrayOutputStream);
      byte[] bitmapdata = iByteArrayOutputStream.toByteArray();

      try {
         iByteArrayOutputStream.close();
      } catch (IOException e) {
      }

      return bitmapdata;
   }
}
