/*
 * Stores VideoRecord objects for one gateway in the VideoRecordings table, each row holding the
 * record id, the gateway id and the record as JSON with numeric keys, hex-encoded by
 * AppHelper.encryptToHex. saveRecords writes a batch in one transaction; getRecords reads the
 * gateway's rows back through parseRecord and drops those it cannot parse. Each database access
 * runs under the instance's lock, so calls on one instance do not interleave, and each opens and
 * closes its own handle. Failures are printed or swallowed rather than thrown.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.VideoRecord;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.api.model.enums.VideoRecordingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoRecordingStore {
   /**
    * Held for the whole of each database access on this instance; every instance has its own lock.
    */
   private ReentrantLock lock = new ReentrantLock();
   /**
    * Fixed at construction; every query, delete and insert is restricted to or tagged with this
    * gateway.
    */
   private long gatewayId;
   private VideoRecordingDatabaseHelper dbHelper;

   public VideoRecordingStore(Context context, long gatewayId) {
      this.gatewayId = gatewayId;
      this.dbHelper = new VideoRecordingDatabaseHelper(context, "VideoRecordingDatabase.db");
   }

   /**
    * Rows that parseRecord rejects are skipped, so the list can be shorter than the row count. On
    * an error the records read so far are returned.
    */
   public final List getRecords() {
      String[] columns = new String[]{"KEY_VIDEO_RECORD_COLUMN"};
      String selection = "KEY_GATEWAY_COLUMN=" + this.gatewayId;
      List result = new ArrayList();
      Cursor cursor = null;
      SQLiteDatabase db = null;

      try {
         this.lock.lock();
         db = this.dbHelper.getReadableDatabase();
         cursor = db.query("VideoRecordings", columns, selection, null, null, null, null);
         if (cursor != null) {
            int recordColumnIndex = cursor.getColumnIndexOrThrow("KEY_VIDEO_RECORD_COLUMN");

            while (cursor.moveToNext()) {
               String encryptedRecord = cursor.getString(recordColumnIndex);
               VideoRecord record = parseRecord(encryptedRecord);
               if (record != null) {
                  result.add(record);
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

         this.lock.unlock();
      }

      return result;
   }

   /**
    * An empty list returns at once, so the IN clause built below always has at least one id.
    */
   public final void deleteRecords(List recordIds) {
      if (recordIds.isEmpty()) {
         return;
      }

      SQLiteDatabase db = null;
      StringBuilder idsListBuilder = new StringBuilder();
      Iterator iterator = recordIds.iterator();

      while(iterator.hasNext()) {
         Long recordId = (Long)iterator.next();
         idsListBuilder.append(recordId).append(", ");
      }

      // drop the trailing ", "
      StringBuilder idsList = new StringBuilder(idsListBuilder.substring(0, idsListBuilder.length() - 2));
      // For gateway 3 and ids 5 and 7 this gives KEY_GATEWAY_COLUMN=3 AND RECORD_ID_COLUMN IN (5,
      // 7), so only this gateway's rows can be deleted.
      String whereClause = "KEY_GATEWAY_COLUMN=" + this.gatewayId + " AND " + "RECORD_ID_COLUMN" + " IN (" + idsList + ")";

      try {
         this.lock.lock();
         db = this.dbHelper.getReadableDatabase();
         db.delete("VideoRecordings", whereClause, null);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (db != null) {
            db.close();
         }

         this.lock.unlock();
      }

   }

   /**
    * Deletes all rows of this gateway; rows of other gateways in the same file remain.
    */
   public final void clear() {
      SQLiteDatabase db = null;

      try {
         this.lock.lock();
         db = this.dbHelper.getWritableDatabase();
         db.delete("VideoRecordings", "KEY_GATEWAY_COLUMN=" + this.gatewayId, null);
      } catch (Exception e) {
      } finally {
         if (db != null) {
            db.close();
         }

         this.lock.unlock();
      }

   }

   /**
    * If any record throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    * back the rows already written in this call, leaving the table as it was.
    */
   public final void saveRecords(List records) {
      SQLiteDatabase db = null;

      try {
         this.lock.lock();
         db = this.dbHelper.getWritableDatabase();
         db.beginTransaction();
         Iterator iterator = records.iterator();

         while(iterator.hasNext()) {
            VideoRecord record = (VideoRecord)iterator.next();
            // The new file name is set on the caller's record object, so the change is visible
            // after saving too.
            if (record.getRecordingType() == VideoRecordingType.VIDEO) {
               record.setFileName(UiUtils.ensureMp4Extension(record.getFileName()));
            }

            ContentValues initialValues = new ContentValues();
            // Records with a null id are skipped, since the id becomes the primary key.
            if (record.getId() != null) {
               initialValues.put("KEY_GATEWAY_COLUMN", this.gatewayId);
               initialValues.put("RECORD_ID_COLUMN", record.getId().getLongId());
               String serializedRecord = serializeRecord(record);
               initialValues.put("KEY_VIDEO_RECORD_COLUMN", serializedRecord);
               // replace on the RECORD_ID_COLUMN primary key overwrites any earlier row with the
               // same id, even one stored under another gateway, which then belongs to this
               // gateway.
               db.replace("VideoRecordings", null, initialValues);
            }
         }

         db.setTransactionSuccessful();
      } catch (Exception e) {
      } finally {
         if (db != null) {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise it rolls
            // back.
            db.endTransaction();
            db.close();
         }

         this.lock.unlock();
      }

   }

   /**
    * Appends a comma after every uri, including the last: ["a", "b"] becomes "a,b,". A null or
    * empty list gives the empty string. Uris must not contain commas, since parseRecord splits on
    * them.
    */
   private static String joinUris(List imageUris) {
      StringBuilder urisBuilder = new StringBuilder();
      if (imageUris != null) {
         for(int i = 0; i < imageUris.size(); ++i) {
            urisBuilder.append((String)imageUris.get(i)).append(",");
         }
      }

      return urisBuilder.toString();
   }

   /**
    * Keys "0" to "9" must match parseRecord, so renumbering makes stored rows unreadable. A record
    * without a trigger type is stored without key "3". Recording type and date must be non-null.
    * Otherwise the NullPointerException reaches saveRecords and rolls back the batch.
    */
   private static String serializeRecord(VideoRecord record) {
      JSONObject object = new JSONObject();

      try {
         // The id is dereferenced here; saveRecords calls this only after checking that the id is
         // non-null.
         object.put("0", record.getId().getLongId());
         object.put("1", record.getSensorName());
         object.put("2", record.getSensorType());
         object.put("3", record.getTriggerType() != null ? record.getTriggerType().name() : null);
         object.put("4", record.getRecordingType().name());
         object.put("5", record.getDate().getTime());
         object.put("6", record.getFileName());
         object.put("7", record.getFileUri());
         object.put("8", joinUris(record.getImageUris()));
         object.put("9", record.getRecordingName());
      } catch (JSONException e) {
      }

      String result = object.toString();
      // parseRecord reverses this with AppHelper.decryptFromHex and the same key string before
      // parsing the JSON.
      result = AppHelper.encryptToHex("ENCRYPTION_KEY_PLACEHOLDER", result);
      return result;
   }

   /**
    * Returns null when the JSON cannot be parsed or a stored name is not a constant of
    * VideoRecordingTriggerType or VideoRecordingType, because valueOf then throws and the catch
    * clears the result. Keys that are absent or JSON null leave that field unset.
    */
   private static VideoRecord parseRecord(String encryptedRecord) {
      String decryptedRecord = AppHelper.decryptFromHex("ENCRYPTION_KEY_PLACEHOLDER", encryptedRecord);
      VideoRecord result = new VideoRecord();

      try {
         JSONObject object = new JSONObject(decryptedRecord);
         if (!object.isNull("0")) {
            result.setId(new Id(object.getLong("0")));
         }

         if (!object.isNull("1")) {
            result.setSensorName(object.getString("1"));
         }

         if (!object.isNull("2")) {
            result.setSensorType(object.getString("2"));
         }

         if (!object.isNull("3")) {
            result.setTriggerType(VideoRecordingTriggerType.valueOf(object.getString("3")));
         }

         if (!object.isNull("4")) {
            result.setRecordingType(VideoRecordingType.valueOf(object.getString("4")));
         }

         if (!object.isNull("5")) {
            // Key "5" holds the epoch milliseconds written from Date.getTime.
            result.setDate(new Date(object.getLong("5")));
         }

         if (!object.isNull("6")) {
            result.setFileName(object.getString("6"));
         }

         if (!object.isNull("7")) {
            result.setFileUri(object.getString("7"));
         }

         if (!object.isNull("8")) {
            String imageUrisJoined = object.getString("8");
            ArrayList imageUris = null;
            // The empty string that joinUris writes for a null or empty list becomes a null list.
            // "a,b," splits into ["a", "b"] because split drops trailing empty strings.
            if (!"".equals(imageUrisJoined)) {
               imageUris = new ArrayList();
               Collections.addAll(imageUris, imageUrisJoined.split(","));
            }

            result.setImageUris(imageUris);
         }

         if (!object.isNull("9")) {
            result.setRecordingName(object.getString("9"));
         }
      } catch (Exception e) {
         result = null;
      }

      return result;
   }
}
