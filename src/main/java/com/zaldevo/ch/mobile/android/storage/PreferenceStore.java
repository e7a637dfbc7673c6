/*
 * Keeps app state in two places: a SQLite table of history entries for one gateway, and many
 * SharedPreferences files read and written by static helpers. Instance methods serialize each
 * HistoryEntry to compact JSON, encrypt it to hex through AppHelper and store one row per entry
 * with the gateway id and entry time, so queries can filter and sort by date. Each database method
 * takes the instance lock, opens the database and closes it again in finally. Most preference keys
 * pass through buildPreferenceKey, which appends a login (by default the stored current login) and
 * encrypts the result, so values are kept per login; a few keys are plain strings shared by all
 * logins.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.support.v4.util.LongSparseArray;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.fragment.FoldMode;
import com.zaldevo.ch.mobile.android.util.CalendarState;
import com.zaldevo.ch.mobile.android.util.ScenarioGeofence;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.LoggedAlert;
import com.mellano.ch.api.model.Title;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;
import com.mellano.ch.mobile.api.model.HistoryEntry;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferenceStore {
   /**
    * Seed passed to every encryptToHex and decryptFromHex call in this class; changing it makes
    * every key and value stored with it unreadable.
    */
   private static final String PREFERENCES_ENCRYPTION_SEED_HEX_STRING = "ENCRYPTION_KEY_PLACEHOLDER";
   /**
    * Each instance builds its own helper for the history database file.
    */
   private HistoryDatabaseHelper dbHelper;
   /**
    * Set by loadEntries so close() can release it; loadEntries closes it in finally but leaves the
    * field set.
    */
   private Cursor cursor = null;
   /**
    * Serializes database work among the methods of one instance; separate instances each have
    * their own lock and do not block each other.
    */
   private ReentrantLock lock = new ReentrantLock();
   private Context context;
   /**
    * Every query, insert and delete filters on this id, so rows of different gateways share one
    * table without seeing each other.
    */
   private long gatewayId;

   public PreferenceStore(Context context, long gatewayId) {
      this.context = context;
      this.gatewayId = gatewayId;
      // Every instance opens the same file name, so the rows of all gateways live in one database.
      this.dbHelper = new HistoryDatabaseHelper(context, "HistoryEntriesDatabase.db");
   }

   /**
    * Releases the cursor left by loadEntries and nulls the field, so a second call does nothing.
    */
   public final void close() {
      if(this.cursor != null) {
         this.cursor.close();
         this.cursor = null;
      }

   }

   /**
    * Writes the entry's fields under short numeric keys, encrypts the JSON text and returns it as
    * hex. The category and each alert's target type and ack are read with name() without a null
    * check, so they must be non-null.
    */
   private static String serializeEntry(HistoryEntry entry) {
      JSONObject object = new JSONObject();

      try {
         // The keys must match deserializeEntry exactly; the device id uses key "9", out of
         // sequence with the other fields.
         object.put("0", entry.getDeviceType());
         object.put("1", entry.getDeviceName());
         object.put("9", entry.getDeviceId());
         object.put("2", entry.getEntryReason());
         object.put("3", entry.getCategory().name());
         object.put("4", entry.getEntryDateTimestamp());
         object.put("5", entry.getEntryDateString());
         object.put("6", entry.getMessage());
         object.put("7", entry.getScenarioName());
         JSONArray alertsArray = new JSONArray();
         List<LoggedAlert> historyAlerts = entry.getHistoryAlerts();
         // Key "8" is written only when there is at least one alert, so a null or empty list
         // leaves the key absent and the reader sets no alert list.
         if(historyAlerts != null && historyAlerts.size() > 0) {
            for(int i = 0; i < historyAlerts.size(); ++i) {
               LoggedAlert alert = historyAlerts.get(i);
               JSONObject alertObject = new JSONObject();
               alertObject.put("0", alert.getTarget());
               alertObject.put("1", alert.getTargetType().name());
               alertObject.put("2", alert.getAck().name());
               alertsArray.put(alertObject);
            }

            // The array is stored as its text rather than as a nested array, which is why the
            // reader parses it again from a string.
            object.put("8", alertsArray.toString());
         }
      } catch (JSONException e) {
         // A JSONException stops filling the object; the fields put before it are still encrypted
         // and returned.
         ;
      }

      return AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, object.toString());
   }

   /**
    * Decrypts and parses the text written by serializeEntry. Each top-level field is optional and
    * is set only when present and not null; inside an alert all three fields are required.
    */
   private static HistoryEntry deserializeEntry(String encrypted) {
      String json = AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, encrypted);
      HistoryEntry entry = new HistoryEntry();

      try {
         JSONObject object = new JSONObject(json);
         if(!object.isNull("0")) {
            entry.setDeviceType(object.getString("0"));
         }

         if(!object.isNull("1")) {
            entry.setDeviceName(object.getString("1"));
         }

         if(!object.isNull("9")) {
            entry.setDeviceId(object.getLong("9"));
         }

         if(!object.isNull("2")) {
            entry.setEntryReason(object.getString("2"));
         }

         if(!object.isNull("3")) {
            entry.setCategory(LogCategory.valueOf(object.getString("3")));
         }

         if(!object.isNull("4")) {
            // The same millisecond value sets both the Date and the raw timestamp, for example
            // 1000 gives new Date(1000) and 1000.
            entry.setEntryDate(new Date(object.getLong("4")));
            entry.setEntryDateTimestamp(object.getLong("4"));
         }

         if(!object.isNull("5")) {
            entry.setEntryDateString(object.getString("5"));
         }

         if(!object.isNull("6")) {
            entry.setMessage(object.getString("6"));
         }

         if(!object.isNull("7")) {
            entry.setScenarioName(object.getString("7"));
         }

         if(!object.isNull("8")) {
            JSONArray alertsArray = new JSONArray(object.getString("8"));
            int length = alertsArray.length();
            // An empty alert array leaves the entry's alert list unset rather than set to an empty
            // list.
            if(length > 0) {
               List<LoggedAlert> alerts = new ArrayList<>();

               for(int i = 0; i < length; ++i) {
                  JSONObject alertObject = alertsArray.getJSONObject(i);
                  LoggedAlert alert = new LoggedAlert();
                  alert.setTarget(alertObject.getString("0"));
                  alert.setTargetType(EventNotificationTargetType.valueOf(alertObject.getString("1")));
                  alert.setAck(EventNotificationTargetStatus.valueOf(alertObject.getString("2")));
                  alerts.add(alert);
               }

               entry.setHistoryAlerts(alerts);
            }
         }
      } catch (Exception e) {
         // Any failure, such as text that is not JSON or an enum name that no longer exists,
         // returns null instead of a partly filled entry; loadEntries drops such rows.
         entry = null;
      }

      return entry;
   }

   /**
    * Returns the decoded entries of this gateway, newest first. A bound of -1 means no bound;
    * beforeDate is exclusive and fromDate is inclusive. For gateway 7 with beforeDate 2000 and
    * fromDate 1000 the selection is KEY_GATEWAY_COLUMN=7 AND KEY_DATE_COLUMN<2000 AND
    * KEY_DATE_COLUMN>=1000.
    */
   public final List loadEntries(long beforeDate, long fromDate) {
      SQLiteDatabase database = null;
      String[] columns = new String[]{"KEY_HISTORY_ENTRY_COLUMN"};
      String selection = "KEY_GATEWAY_COLUMN=" + this.gatewayId;
      if(beforeDate != -1L) {
         selection = selection + " AND KEY_DATE_COLUMN<" + beforeDate;
      }

      if(fromDate != -1L) {
         selection = selection + " AND KEY_DATE_COLUMN>=" + fromDate;
      }

      List entries = new ArrayList();

      try {
         // The lock is held across opening, querying and reading, and is released in finally only
         // after the cursor and database are closed.
         this.lock.lock();
         database = this.dbHelper.getReadableDatabase();
         // The result goes into the field rather than a local, so close() can also reach it.
         this.cursor = database.query("HistoryEntries", columns, selection, null, null, null, "KEY_DATE_COLUMN DESC");
         if(this.cursor != null) {
            SimpleDateFormat format = new SimpleDateFormat(this.context.getString(R.string.list_item_date_format), M2MBox.mLocale);
            String timeZone = M2MBoxSingleton.getInstance(this.context).getTimeZone();
            if(timeZone != null) {
               format.setTimeZone(TimeZone.getTimeZone(timeZone));
            }

            int entryColumn = this.cursor.getColumnIndexOrThrow("KEY_HISTORY_ENTRY_COLUMN");

            while(this.cursor.moveToNext()) {
               // Rows that fail to decode are skipped, so the list can be shorter than the number
               // of matching rows.
               HistoryEntry entry = deserializeEntry(this.cursor.getString(entryColumn));
               if(entry != null) {
                  entries.add(entry);
               }
            }
         }
      } catch (Exception e) {
         // On any error the entries already read are dropped and an empty list is returned.
         entries = new ArrayList();
         e.printStackTrace();
      } finally {
         if(this.cursor != null) {
            this.cursor.close();
         }

         if(database != null) {
            database.close();
         }

         this.lock.unlock();
      }

      return entries;
   }

   /**
    * Returns the stored dates of this gateway's rows as Long millisecond values, newest first,
    * using a local cursor rather than the field.
    */
   public final List loadEntryDates() {
      String[] columns = new String[]{"KEY_DATE_COLUMN"};
      String selection = "KEY_GATEWAY_COLUMN=" + this.gatewayId;
      List dates = new ArrayList();
      Cursor dateCursor = null;
      SQLiteDatabase database = null;

      try {
         this.lock.lock();
         database = this.dbHelper.getReadableDatabase();
         dateCursor = database.query("HistoryEntries", columns, selection, null, null, null, "KEY_DATE_COLUMN DESC");
         if(dateCursor != null) {
            int dateColumn = dateCursor.getColumnIndexOrThrow("KEY_DATE_COLUMN");

            while(dateCursor.moveToNext()) {
               dates.add(Long.valueOf(dateCursor.getLong(dateColumn)));
            }
         }
      } catch (Exception e) {
         // Unlike loadEntries, an error here keeps the dates read before it, so a partial list can
         // be returned.
         e.printStackTrace();
      } finally {
         if(dateCursor != null) {
            dateCursor.close();
         }

         if(database != null) {
            database.close();
         }

         this.lock.unlock();
      }

      return dates;
   }

   /**
    * Writes each entry as one row in a single transaction, so either every row is stored or none
    * is. Elements must be HistoryEntry objects, and entries without an entry date are skipped.
    */
   public final void saveEntries(List entries) {
      SQLiteDatabase database = null;

      try {
         this.lock.lock();
         database = this.dbHelper.getWritableDatabase();
         database.beginTransaction();

         for(HistoryEntry entry : (List<HistoryEntry>)entries) {
            ContentValues values = new ContentValues();
            if(entry.getEntryDate() != null) {
               values.put("KEY_GATEWAY_COLUMN", Long.valueOf(this.gatewayId));
               values.put("KEY_DATE_COLUMN", Long.valueOf(entry.getEntryDate().getTime()));
               values.put("KEY_HISTORY_ENTRY_COLUMN", serializeEntry(entry));
               // replace inserts the row, or replaces an existing row where it conflicts with a
               // constraint of the table.
               database.replace("HistoryEntries", null, values);
            }
         }

         // Reached only after every row is written; an exception skips it, so endTransaction in
         // finally rolls back the whole batch.
         database.setTransactionSuccessful();
      } catch (Exception e) {
         // The return still runs finally, which ends the transaction, closes the database and
         // unlocks.
         return;
      } finally {
         if(database != null) {
            database.endTransaction();
            database.close();
         }

         this.lock.unlock();
      }

   }

   /**
    * Removes this gateway's rows dated at or after fromDate; with fromDate 1000, a row at 1000 is
    * removed and a row at 999 is kept.
    */
   public final void deleteEntriesFrom(long fromDate) {
      SQLiteDatabase database = null;

      try {
         this.lock.lock();
         database = this.dbHelper.getWritableDatabase();
         database.delete("HistoryEntries", "KEY_DATE_COLUMN>=" + fromDate + " AND KEY_GATEWAY_COLUMN=" + this.gatewayId, null);
      } catch (Exception e) {
         return;
      } finally {
         if(database != null) {
            database.close();
         }

         this.lock.unlock();
      }

   }

   /**
    * Removes every history row of this gateway and leaves the rows of other gateways in place.
    */
   public final void clearEntries() {
      SQLiteDatabase database = null;

      try {
         this.lock.lock();
         database = this.dbHelper.getWritableDatabase();
         database.delete("HistoryEntries", "KEY_GATEWAY_COLUMN=" + this.gatewayId, null);
      } catch (Exception e) {
         return;
      } finally {
         if(database != null) {
            database.close();
         }

         this.lock.unlock();
      }

   }

   /**
    * Replaces the entry's date string. With useTimestamp it formats the millisecond timestamp in
    * the format's time zone. Otherwise it rewrites the stored string: "aa-bb 12:30 Z" becomes
    * "aa.bb - 12:30".
    */
   public static void formatEntryDate(HistoryEntry entry, SimpleDateFormat format, boolean useTimestamp) {
      String dateString = null;
      if(useTimestamp) {
         Calendar calendar = Calendar.getInstance(format.getTimeZone());
         calendar.setTimeInMillis(entry.getEntryDateTimestamp());
         dateString = format.format(calendar.getTime());
      } else {
         String entryDateString = entry.getEntryDateString();
         if(entryDateString != null) {
            // The stored string needs a space after the date and another after the time; with
            // fewer, indexOf gives -1 and substring throws.
            String datePart = entryDateString.substring(0, entryDateString.indexOf(" ")).replace('-', '.');
            String timePart = entryDateString.substring(entryDateString.indexOf(" ") + 1);
            dateString = datePart + " - " + timePart.substring(0, timePart.indexOf(" "));
         }
      }

      // When the path without a timestamp finds a null string, null is written back.
      entry.setEntryDateString(dateString);
   }

   /**
    * The key from buildPreferenceKey is already encrypted and is encrypted a second time here;
    * isRememberPassword repeats both steps, so the two must stay the same.
    */
   public static void setRememberPassword(Context context, boolean remember, String... logins) {
      SharedPreferences.Editor editor = context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putBoolean(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, buildPreferenceKey(context, "rem_pass_key", ";", logins)), remember);
      editor.apply();
   }

   /**
    * Defaults to false when nothing was stored for that login.
    */
   public static boolean isRememberPassword(Context context, String... logins) {
      return context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, buildPreferenceKey(context, "rem_pass_key", ";", logins)), false);
   }

   /**
    * Reads the default login, stored encrypted under a fixed encrypted key without a login suffix,
    * and returns the account of the app's account type with that name. Returns null when no login
    * is stored or no account matches.
    */
   public static Account getDefaultAccount(Context context) {
      String stored = context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE)
            .getString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "default_login_key"), null);
      if(stored != null) {
         String login = AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, stored);
         for(Account account : AccountManager.get(context).getAccountsByType(context.getString(R.string.authtoken_type))) {
            if(login.equals(account.name)) {
               return account;
            }
         }
      }

      return null;
   }

   /**
    * Returns null for a null context or when nothing is stored. The key has no login suffix, since
    * buildPreferenceKey calls this method to find the login it appends.
    */
   public static String getCurrentLogin(Context context) {
      String login = null;
      if(context != null) {
         login = context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE)
               .getString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "current_login_key"), null);
         if(login != null) {
            login = AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, login);
         }
      }

      return login;
   }

   /**
    * Same lookup as getDefaultAccount but for the last login key, and a login that decrypts to
    * null matches no account.
    */
   public static Account getLastLoginAccount(Context context) {
      String stored = context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE)
            .getString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "last_login_key"), null);
      if(stored != null) {
         String login = AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, stored);
         for(Account account : AccountManager.get(context).getAccountsByType(context.getString(R.string.authtoken_type))) {
            if(login != null && login.equals(account.name)) {
               return account;
            }
         }
      }

      return null;
   }

   public static void clearDefaultLogin(Context context) {
      SharedPreferences.Editor editor = context.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE).edit();
      // Writing null through SharedPreferences.Editor removes the key, so getDefaultAccount then
      // returns null.
      editor.putString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "default_login_key"), null);
      editor.apply();
   }

   /**
    * An empty login array makes buildPreferenceKey append the current login, so each user keeps
    * separate state.
    */
   public static void saveEnergyState(Context context, CalendarState state) {
      SharedPreferences.Editor editor = context.getSharedPreferences("ENERGY_STATE_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putString(buildPreferenceKey(context, "ENERGY_WEBVIEW_STATE_KEY", ";", new String[0]), CalendarState.toJson(state));
      editor.apply();
   }

   public static CalendarState loadEnergyState(Context context) {
      return CalendarState.fromJson(context.getSharedPreferences("ENERGY_STATE_PREFERENCES", Context.MODE_PRIVATE)
            .getString(buildPreferenceKey(context, "ENERGY_WEBVIEW_STATE_KEY", ";", new String[0]), null));
   }

   public static void saveDeviceListFilters(Context context, String filters) {
      SharedPreferences.Editor editor = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putString(buildPreferenceKey(context, "DEVICE_LIST_FILTERS_KEY", ";", new String[0]), filters);
      editor.apply();
   }

   public static String getDeviceListFilters(Context context) {
      return context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE)
            .getString(buildPreferenceKey(context, "DEVICE_LIST_FILTERS_KEY", ";", new String[0]), null);
   }

   /**
    * Stored under a fixed key shared by all logins. Returns 0 when nothing is stored, and also
    * when the stored value is not a long, since that exception is caught.
    */
   public static long getSelectedThermostat(Context context) {
      long thermostatId = 0L;
      SharedPreferences preferences = context.getSharedPreferences("THERMOSTAT_PREFERENCES", Context.MODE_PRIVATE);

      try {
         thermostatId = preferences.getLong("THERMOSTAT_SELECTED_KEY", 0L);
      } catch (Exception e) {
         ;
      }

      return thermostatId;
   }

   public static void saveSelectedThermostat(Context context, long thermostatId) {
      SharedPreferences.Editor editor = context.getSharedPreferences("THERMOSTAT_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putLong("THERMOSTAT_SELECTED_KEY", thermostatId);
      editor.apply();
   }

   /**
    * Each list is stored as a count key plus one indexed key per element, all under the current
    * login. Device ids [5, 9] write the count 2 and the longs 5 and 9 under the names ending "_20"
    * and "_21". Lists must be non-null and hold Long and String values.
    */
   public static void saveHistoryFilter(Context context, int periodChoice, List deviceIds, List alertedBy, boolean emergency) {
      SharedPreferences.Editor editor = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putInt(buildPreferenceKey(context, "HISTORY_FILTER_PERIODCHOICE_KEY", ";", new String[0]), periodChoice);
      // A later, shorter list leaves the higher indexed keys in place, but readers stop at this
      // count.
      editor.putInt(buildPreferenceKey(context, "HISTORY_FILTER_DEVICES_KEY_2SIZE", ";", new String[0]), deviceIds.size());

      for(int i = 0; i < deviceIds.size(); ++i) {
         Long deviceId = (Long)deviceIds.get(i);
         editor.putLong(buildPreferenceKey(context, "HISTORY_FILTER_DEVICES_KEY_2" + i, ";", new String[0]), deviceId);
      }

      editor.putInt(buildPreferenceKey(context, "HISTORY_FILTER_ALERTEDBY_KEYSIZE", ";", new String[0]), alertedBy.size());

      for(int i = 0; i < alertedBy.size(); ++i) {
         String alerted = (String)alertedBy.get(i);
         editor.putString(buildPreferenceKey(context, "HISTORY_FILTER_ALERTEDBY_KEY" + i, ";", new String[0]), alerted);
      }

      editor.putBoolean(buildPreferenceKey(context, "HISTORY_FILTER_EMERGENCY_KEY", ";", new String[0]), emergency);
      editor.apply();
   }

   /**
    * Returns -1 when no period has been chosen for the current login.
    */
   public static int getHistoryPeriodChoice(Context context) {
      return context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE)
            .getInt(buildPreferenceKey(context, "HISTORY_FILTER_PERIODCHOICE_KEY", ";", new String[0]), -1);
   }

   public static List getHistoryDevices(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE);
      // The count bounds the loop; a missing indexed key reads as 0.
      int size = preferences.getInt(buildPreferenceKey(context, "HISTORY_FILTER_DEVICES_KEY_2SIZE", ";", new String[0]), 0);
      List deviceIds = new ArrayList();

      for(int i = 0; i < size; ++i) {
         deviceIds.add(Long.valueOf(preferences.getLong(buildPreferenceKey(context, "HISTORY_FILTER_DEVICES_KEY_2" + i, ";", new String[0]), 0L)));
      }

      return deviceIds;
   }

   public static List getHistoryAlertedBy(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE);
      int size = preferences.getInt(buildPreferenceKey(context, "HISTORY_FILTER_ALERTEDBY_KEYSIZE", ";", new String[0]), 0);
      List alertedBy = new ArrayList();

      for(int i = 0; i < size; ++i) {
         // A missing indexed key reads as an empty string.
         alertedBy.add(preferences.getString(buildPreferenceKey(context, "HISTORY_FILTER_ALERTEDBY_KEY" + i, ";", new String[0]), ""));
      }

      return alertedBy;
   }

   public static boolean isHistoryEmergency(Context context) {
      return context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean(buildPreferenceKey(context, "HISTORY_FILTER_EMERGENCY_KEY", ";", new String[0]), false);
   }

   /**
    * Both flags are written in one edit for the current login; readers default each to false.
    */
   public static void saveHistoryPushFilter(Context context, boolean pushHistory, boolean pushHistoryOnly) {
      SharedPreferences.Editor editor = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putBoolean(buildPreferenceKey(context, "HISTORY_FILTER_PUSH_HISTORY_KEY", ";", new String[0]), pushHistory);
      editor.putBoolean(buildPreferenceKey(context, "HISTORY_FILTER_PUSH_HISTORY_ONLY_KEY", ";", new String[0]), pushHistoryOnly);
      editor.apply();
   }

   public static boolean isHistoryPushHistory(Context context) {
      return context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean(buildPreferenceKey(context, "HISTORY_FILTER_PUSH_HISTORY_KEY", ";", new String[0]), false);
   }

   public static boolean isHistoryPushHistoryOnly(Context context) {
      return context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE)
            .getBoolean(buildPreferenceKey(context, "HISTORY_FILTER_PUSH_HISTORY_ONLY_KEY", ";", new String[0]), false);
   }

   /**
    * Returns null when no version is stored for the current login or when reading fails.
    */
   public static String getBuildVersion(Context context) {
      String version = null;

      try {
         version = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE)
               .getString(buildPreferenceKey(context, "build_version_key", ";", new String[0]), null);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return version;
   }

   /**
    * Fixed key shared by all logins; getFirstInstallTime returns -1 until a time is saved.
    */
   public static void saveFirstInstallTime(Context context, long time) {
      SharedPreferences.Editor editor = context.getSharedPreferences("FIRST_INSTALL_TIME_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putLong("FIRST_INSTALL_TIME_KEY", time);
      editor.apply();
   }

   public static long getFirstInstallTime(Context context) {
      return context.getSharedPreferences("FIRST_INSTALL_TIME_PREFERENCES", Context.MODE_PRIVATE).getLong("FIRST_INSTALL_TIME_KEY", -1L);
   }

   /**
    * Defaults to true when the key has never been written.
    */
   public static boolean isNotificationEnabled(Context context) {
      return context.getSharedPreferences("SETTINGS_PREFERENCES", Context.MODE_PRIVATE).getBoolean("NOTIFICATION_ENABLE_KEY", true);
   }

   /**
    * A null id is stored as -1, and getPartitionLastId turns -1 back into null, so a real id of -1
    * reads back as null.
    */
   public static void savePartitionLastId(Context context, Long partitionId) {
      SharedPreferences.Editor editor = context.getSharedPreferences("PROTECTION_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putLong(buildPreferenceKey(context, "PARTITION_LAST_ID_KEY", ";", new String[0]), partitionId != null ? partitionId.longValue() : -1L);
      editor.apply();
   }

   public static Long getPartitionLastId(Context context) {
      Long partitionId = context.getSharedPreferences("PROTECTION_PREFERENCES", Context.MODE_PRIVATE)
            .getLong(buildPreferenceKey(context, "PARTITION_LAST_ID_KEY", ";", new String[0]), -1L);
      // Example: nothing stored gives the default -1 and the method returns null; a stored 4
      // returns 4.
      return partitionId.longValue() == -1L ? null : partitionId;
   }

   /**
    * Removing the key makes the getter return null through the -1 default.
    */
   public static void clearPartitionLastId(Context context) {
      SharedPreferences.Editor editor = context.getSharedPreferences("PROTECTION_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.remove(buildPreferenceKey(context, "PARTITION_LAST_ID_KEY", ";", new String[0]));
      editor.apply();
   }

   /**
    * Fixed key shared by all logins; getMenuItemType returns -1 until a type is saved.
    */
   public static void saveMenuItemType(Context context, int type) {
      SharedPreferences.Editor editor = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putInt("MENU_ITEM_TYPE_KEY", type);
      editor.apply();
   }

   public static int getMenuItemType(Context context) {
      return context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).getInt("MENU_ITEM_TYPE_KEY", -1);
   }

   /**
    * Per-login counter that reads as 0 until a value is saved.
    */
   public static void savePushMessageCounter(Context context, int counter) {
      SharedPreferences.Editor editor = context.getSharedPreferences("NOTIFICATIONS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putInt(buildPreferenceKey(context, "PUSH_MESSAGE_COUNTER", ";", new String[0]), counter);
      editor.apply();
   }

   public static int getPushMessageCounter(Context context) {
      return context.getSharedPreferences("NOTIFICATIONS_PREFERENCES", Context.MODE_PRIVATE)
            .getInt(buildPreferenceKey(context, "PUSH_MESSAGE_COUNTER", ";", new String[0]), 0);
   }

   /**
    * Synchronized on the class, like saveGeofences, so a load never runs during a save.
    */
   public static synchronized List loadGeofences(Context context) {
      List geofences = new ArrayList();
      SharedPreferences preferences = context.getSharedPreferences("GEOFENCES_PREFERENCES", Context.MODE_PRIVATE);
      // The current login selects which stored geofences belong to this user.
      String login = getCurrentLogin(context);
      Map<String, ?> all = preferences.getAll();

      // Every stored geofence is visited, and only those whose decrypted key ends with the
      // separator and the current login are kept.
      for(String key : all.keySet()) {
         // Keys are encrypted and end with the login they belong to
         String decryptedKey = AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, key);
         // A key that decrypts to null is skipped.
         if(decryptedKey != null && decryptedKey.endsWith(";" + login)) {
            try {
               // Each value must be a JSON string; a value of another type or missing required
               // fields throws and the geofence is skipped.
               JSONObject object = new JSONObject((String)all.get(key));
               ScenarioGeofence geofence = new ScenarioGeofence();
               geofence.scenarioId = object.getLong("scenarioId");
               geofence.action = object.getBoolean("action");
               geofence.latitude = object.getDouble("latitude");
               geofence.longitude = object.getDouble("longitude");
               geofence.radius = object.getDouble("radius");
               // userNames is optional and stays at its default when absent or null.
               if(!object.isNull("userNames")) {
                  geofence.userNames = object.getString("userNames");
               }

               geofences.add(geofence);
            } catch (Exception e) {
               ;
            }
         }
      }

      return geofences;
   }

   /**
    * Stores each geofence under a per-login key built from its scenario id, so saving replaces an
    * earlier geofence of the same scenario but leaves stored geofences of other scenarios in
    * place. A null list writes nothing.
    */
   public static synchronized void saveGeofences(Context context, List geofences) {
      SharedPreferences.Editor editor = context.getSharedPreferences("GEOFENCES_PREFERENCES", Context.MODE_PRIVATE).edit();
      if(geofences != null) {
         for(ScenarioGeofence geofence : (List<ScenarioGeofence>)geofences) {
            try {
               JSONObject object = new JSONObject();
               object.put("scenarioId", geofence.scenarioId);
               object.put("action", geofence.action);
               object.put("latitude", geofence.latitude);
               object.put("longitude", geofence.longitude);
               object.put("radius", geofence.radius);
               // userNames is left out when null, which loadGeofences treats as absent.
               if(geofence.userNames != null) {
                  object.put("userNames", geofence.userNames);
               }

               editor.putString(buildPreferenceKey(context, "GEOFENCES_KEY" + geofence.scenarioId, ";", new String[0]), object.toString());
               editor.apply();
            } catch (JSONException e) {
               ;
            }
         }
      }

   }

   /**
    * Removes every key in the geofence file, so the geofences of all logins are cleared, not only
    * those of the current login.
    */
   public static void clearGeofences(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("GEOFENCES_PREFERENCES", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit();

      for(String key : preferences.getAll().keySet()) {
         editor.remove(key);
      }

      editor.apply();
   }

   /**
    * Voice feedback settings are kept per login, and any exception while writing is ignored.
    */
   public static void setVoiceFeedbackActivated(Context context, boolean activated) {
      try {
         SharedPreferences.Editor editor = context.getSharedPreferences("VOICE_FEEDBACK_PREFERENCES", Context.MODE_PRIVATE).edit();
         editor.putBoolean(buildPreferenceKey(context, "VOICE_FEEDBACK_ACTIVATED_KEY", ";", new String[0]), activated);
         editor.apply();
      } catch (Exception e) {
         ;
      }

   }

   public static void setVoiceFeedbackType(Context context, int type) {
      try {
         SharedPreferences.Editor editor = context.getSharedPreferences("VOICE_FEEDBACK_PREFERENCES", Context.MODE_PRIVATE).edit();
         editor.putInt(buildPreferenceKey(context, "VOICE_FEEDBACK_TYPE_KEY", ";", new String[0]), type);
         editor.apply();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Returns false when unset or when reading fails.
    */
   public static boolean isVoiceFeedbackActivated(Context context) {
      boolean activated = false;

      try {
         activated = context.getSharedPreferences("VOICE_FEEDBACK_PREFERENCES", Context.MODE_PRIVATE)
               .getBoolean(buildPreferenceKey(context, "VOICE_FEEDBACK_ACTIVATED_KEY", ";", new String[0]), false);
      } catch (Exception e) {
         ;
      }

      return activated;
   }

   /**
    * Returns 0 when unset or when reading fails.
    */
   public static int getVoiceFeedbackType(Context context) {
      int type = 0;

      try {
         type = context.getSharedPreferences("VOICE_FEEDBACK_PREFERENCES", Context.MODE_PRIVATE)
               .getInt(buildPreferenceKey(context, "VOICE_FEEDBACK_TYPE_KEY", ";", new String[0]), 0);
      } catch (Exception e) {
         ;
      }

      return type;
   }

   /**
    * When nothing is stored, the default is the current music stream volume; 3 is returned only
    * when reading fails.
    */
   public static int getVoiceFeedbackVolume(Context context) {
      int volume = 3;

      try {
         SharedPreferences preferences = context.getSharedPreferences("VOICE_FEEDBACK_PREFERENCES", Context.MODE_PRIVATE);
         int streamVolume = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
         volume = preferences.getInt(buildPreferenceKey(context, "VOICE_FEEDBACK_VOLUME_KEY", ";", new String[0]), streamVolume);
      } catch (Exception e) {
         ;
      }

      return volume;
   }

   public static void setVoiceFeedbackVolume(Context context, int volume) {
      try {
         SharedPreferences.Editor editor = context.getSharedPreferences("VOICE_FEEDBACK_PREFERENCES", Context.MODE_PRIVATE).edit();
         editor.putInt(buildPreferenceKey(context, "VOICE_FEEDBACK_VOLUME_KEY", ";", new String[0]), volume);
         editor.apply();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Keeps one JSON object mapping user names to gateway ids, encrypted under a fixed encrypted
    * key shared by all logins. It reads, updates and rewrites the whole map: {"a":7} after saving
    * "b" with 9 becomes {"a":7,"b":9}, and saving "a" again replaces 7.
    */
   public static void saveGatewayIdByUserName(Context context, String userName, long gatewayId) {
      try {
         SharedPreferences preferences = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE);
         String stored = preferences.getString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "gateway_id_by_user_name_key"), null);
         JSONObject object;
         if(stored != null) {
            // The stored text is decrypted before parsing; a parse failure is caught below and
            // nothing is written.
            object = new JSONObject(AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, stored));
         } else {
            object = new JSONObject();
         }

         object.put(userName, gatewayId);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "gateway_id_by_user_name_key"),
               AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, object.toString()));
         editor.apply();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns -1 when no map is stored, the name is not in it, or reading fails.
    */
   public static long getGatewayIdByUserName(Context context, String userName) {
      long gatewayId = -1L;

      try {
         String stored = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE)
               .getString(AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, "gateway_id_by_user_name_key"), null);
         JSONObject object;
         if(stored != null) {
            object = new JSONObject(AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, stored));
         } else {
            object = new JSONObject();
         }

         if(!object.isNull(userName)) {
            gatewayId = object.getLong(userName);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return gatewayId;
   }

   /**
    * Uses the same per-login key that getBuildVersion reads.
    */
   public static void saveBuildVersion(Context context, String version) {
      try {
         SharedPreferences.Editor editor = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
         editor.putString(buildPreferenceKey(context, "build_version_key", ";", new String[0]), version);
         editor.apply();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Per-login value; getScreenDiagonal returns 0.0 until one is saved.
    */
   public static void saveScreenDiagonal(Context context, float diagonal) {
      SharedPreferences.Editor editor = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putFloat(buildPreferenceKey(context, "SCREEN_DIAGONAL_KEY", ";", new String[0]), diagonal);
      editor.apply();
   }

   public static float getScreenDiagonal(Context context) {
      return context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE)
            .getFloat(buildPreferenceKey(context, "SCREEN_DIAGONAL_KEY", ";", new String[0]), 0.0F);
   }

   // Encrypted key made of the name, the separator and the given login, or the current login when none is given
   static String buildPreferenceKey(Context context, String name, String separator, String... logins) {
      // An empty name gets no separator. With name "A", separator ";" and login "bob" the text is
      // "A;bob" before encryption; with no login given and no current login it is "A;".
      StringBuilder builder = new StringBuilder(name.length() > 0 ? name + separator : name);
      // Read on every call, even when a login is passed, because it is the fallback when the first
      // login is null or empty; logins after the first are ignored.
      String currentLogin = getCurrentLogin(context);
      if(logins != null && logins.length > 0 && logins[0] != null && logins[0].length() > 0) {
         builder.append(logins[0]);
      } else if(currentLogin != null) {
         builder.append(currentLogin);
      }

      return AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, builder.toString());
   }

   /**
    * Fixed key shared by all logins; returns -1 when no id is stored.
    */
   public static long getUserId(Context context) {
      return context.getSharedPreferences("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE).getLong("user_id", -1L);
   }

   /**
    * The site and gateway ids below are stored under fixed keys, so they are shared by all logins.
    */
   public static void saveUserSiteId(Context context, long userSiteId) {
      SharedPreferences.Editor editor = context.getSharedPreferences("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putLong("user_site_id", userSiteId);
      editor.apply();
   }

   public static void saveSiteId(Context context, long siteId) {
      SharedPreferences.Editor editor = context.getSharedPreferences("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putLong("site_id", siteId);
      editor.apply();
   }

   public static void saveLastGatewayId(Context context, long gatewayId) {
      SharedPreferences.Editor editor = context.getSharedPreferences("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putLong("last_gateway_id_key", gatewayId);
      editor.apply();
   }

   /**
    * A missing value parses from "{}" and a malformed one yields an empty object, so the next
    * setLocationSharing overwrites malformed data.
    */
   private static JSONObject loadLocationSharing(SharedPreferences preferences) {
      JSONObject object;
      try {
         object = new JSONObject(preferences.getString("user_location_sharing", "{}"));
      } catch (JSONException e) {
         object = new JSONObject();
      }

      return object;
   }

   /**
    * Turns the stored map into user id to flag. Keys that are not numbers or values that are not
    * booleans are skipped, so {"12":true,"x":false} becomes {12=true}.
    */
   public static Map getUserLocationSharing(Context context) {
      JSONObject object = loadLocationSharing(context.getSharedPreferences("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE));
      Map sharing = new HashMap();
      Iterator<String> keys = object.keys();

      while(keys.hasNext()) {
         String key = keys.next();

         try {
            sharing.put(Long.parseLong(key), object.getBoolean(key));
         } catch (Exception e) {
            ;
         }
      }

      return sharing;
   }

   /**
    * The sites of the logged in account by site id, as its personal details list them; empty before
    * the details are read.
    */
   public static Map getLastLoginAccountSites(Context context) {
      Map sites = new HashMap();
      UserPersonalDetails details = GatewaySnapshot.getInstance(context).getUserPersonalDetails();
      if(details != null && details.getOtherUserSites() != null) {
         for(UserSite userSite : details.getOtherUserSites()) {
            // Sites without a site or a site id are skipped; when two share an id, the later one
            // wins.
            if(userSite.getSite() != null && userSite.getSite().getSiteId() != null) {
               sites.put(userSite.getSite().getSiteId().getLongId(), userSite);
            }
         }
      }

      return sites;
   }

   /**
    * The user id is stored as a string key; a null flag is stored as false.
    */
   public static void setLocationSharing(Context context, long userId, Boolean shared) {
      SharedPreferences preferences = context.getSharedPreferences("USER_DETAILS_PREFERENCES", Context.MODE_PRIVATE);
      JSONObject object = loadLocationSharing(preferences);

      try {
         object.put(String.valueOf(userId), shared != null && shared.booleanValue());
      } catch (JSONException e) {
         ;
      }

      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("user_location_sharing", object.toString());
      editor.apply();
   }

   /**
    * Stores the details as encrypted JSON under a per-login key; details must be non-null. The
    * title is kept only by its name, and a null title or user code is left out.
    */
   public static void saveUserPersonalDetails(Context context, UserPersonalDetails details) {
      SharedPreferences.Editor editor = context.getSharedPreferences("SETTINGS_PREFERENCES", Context.MODE_PRIVATE).edit();
      JSONObject object = new JSONObject();

      try {
         if(details.getTitle() != null) {
            object.put("title", details.getTitle().getName());
         }

         if(details.getUserCode() != null) {
            object.put("userCode", details.getUserCode());
         }

         // org.json drops a key whose value is null, so null fields are absent from the stored
         // text.
         object.put("userName", details.getUserName());
         object.put("lastName", details.getLastName());
         object.put("firstName", details.getFirstName());
         object.put("email", details.getEmail());
         object.put("phone", details.getPhone());
         object.put("ivrSecret", details.getIvrSecret());
         editor.putString(buildPreferenceKey(context, "user_personal_details", ";", new String[0]),
               AppHelper.encryptToHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, object.toString()));
      } catch (JSONException e) {
         // On a JSON error the stored details for this login are removed rather than left stale.
         editor.remove(buildPreferenceKey(context, "user_personal_details", ";", new String[0]));
      }

      editor.apply();
   }

   /**
    * Always returns an object: an empty one when nothing is stored. The title is rebuilt from its
    * name alone, used for both constructor arguments.
    */
   public static UserPersonalDetails loadUserPersonalDetails(Context context) {
      String stored = context.getSharedPreferences("SETTINGS_PREFERENCES", Context.MODE_PRIVATE)
            .getString(buildPreferenceKey(context, "user_personal_details", ";", new String[0]), null);
      UserPersonalDetails details = new UserPersonalDetails();
      if(stored != null) {
         try {
            String json = AppHelper.decryptFromHex(PREFERENCES_ENCRYPTION_SEED_HEX_STRING, stored);
            JSONObject object = new JSONObject(json);
            if(!object.isNull("title")) {
               details.setTitle(new Title(object.getString("title"), object.getString("title")));
            }

            if(!object.isNull("userCode")) {
               details.setUserCode(object.getInt("userCode"));
            }

            // These five fields are required. A missing one throws and is caught, leaving the
            // fields set before it in place, so a partly filled object can be returned.
            details.setUserName(object.getString("userName"));
            details.setLastName(object.getString("lastName"));
            details.setFirstName(object.getString("firstName"));
            details.setEmail(object.getString("email"));
            details.setPhone(object.getString("phone"));
            if(!object.isNull("ivrSecret")) {
               details.setIvrSecret(object.getString("ivrSecret"));
            }
         } catch (Exception e) {
            ;
         }
      }

      return details;
   }

   /**
    * Stored by enum name under a per-login key; mode must be non-null.
    */
   public static void saveBottomMenuMode(Context context, FoldMode mode) {
      SharedPreferences.Editor editor = context.getSharedPreferences("BOTTOM_MENU_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putString(buildPreferenceKey(context, "bottom_menu_mode", ";", new String[0]), mode.name());
      editor.apply();
   }

   /**
    * Defaults to UNFOLD when nothing is stored or the stored name is not a constant of FoldMode.
    */
   public static FoldMode loadBottomMenuMode(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("BOTTOM_MENU_PREFERENCES", Context.MODE_PRIVATE);
      FoldMode mode = FoldMode.UNFOLD;

      try {
         mode = FoldMode.valueOf(preferences.getString(buildPreferenceKey(context, "bottom_menu_mode", ";", new String[0]), mode.name()));
      } catch (IllegalArgumentException e) {
         ;
      }

      return mode;
   }

   /**
    * Uses the same count-plus-index layout as saveHistoryFilter: devices as strings and trigger
    * types by enum name. The lists must be non-null.
    */
   public static void saveRecordingFilter(Context context, int periodChoice, List devices, List triggerTypes) {
      SharedPreferences.Editor editor = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putInt(buildPreferenceKey(context, "RECORDING_FILTER_PERIODCHOICE_KEY", ";", new String[0]), periodChoice);
      editor.putInt(buildPreferenceKey(context, "RECORDING_FILTER_DEVICES_KEYSIZE", ";", new String[0]), devices.size());

      for(int i = 0; i < devices.size(); ++i) {
         String device = (String)devices.get(i);
         editor.putString(buildPreferenceKey(context, "RECORDING_FILTER_DEVICES_KEY" + i, ";", new String[0]), device);
      }

      editor.putInt(buildPreferenceKey(context, "RECORDING_FILTER_TRIGGER_TYPES_KEYSIZE", ";", new String[0]), triggerTypes.size());

      for(int i = 0; i < triggerTypes.size(); ++i) {
         String triggerType = ((VideoRecordingTriggerType)triggerTypes.get(i)).name();
         editor.putString(buildPreferenceKey(context, "RECORDING_FILTER_TRIGGER_TYPES_KEY" + i, ";", new String[0]), triggerType);
      }

      editor.apply();
   }

   public static int getRecordingPeriodChoice(Context context) {
      return context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE)
            .getInt(buildPreferenceKey(context, "RECORDING_FILTER_PERIODCHOICE_KEY", ";", new String[0]), -1);
   }

   public static List getRecordingDevices(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE);
      int size = preferences.getInt(buildPreferenceKey(context, "RECORDING_FILTER_DEVICES_KEYSIZE", ";", new String[0]), 0);
      List devices = new ArrayList();

      for(int i = 0; i < size; ++i) {
         devices.add(preferences.getString(buildPreferenceKey(context, "RECORDING_FILTER_DEVICES_KEY" + i, ";", new String[0]), ""));
      }

      return devices;
   }

   /**
    * Rebuilds the trigger types from their stored names, skipping missing indexed keys. A name
    * that is not a constant makes valueOf throw, and that exception leaves this method.
    */
   public static List getRecordingTriggerTypes(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("FILTERING_PREFERENCES", Context.MODE_PRIVATE);
      int size = preferences.getInt(buildPreferenceKey(context, "RECORDING_FILTER_TRIGGER_TYPES_KEYSIZE", ";", new String[0]), 0);
      List triggerTypes = new ArrayList();

      for(int i = 0; i < size; ++i) {
         String triggerType = preferences.getString(buildPreferenceKey(context, "RECORDING_FILTER_TRIGGER_TYPES_KEY" + i, ";", new String[0]), null);
         if(triggerType != null) {
            triggerTypes.add(VideoRecordingTriggerType.valueOf(triggerType));
         }
      }

      return triggerTypes;
   }

   /**
    * Writes each pair of the array as a JSON object of partition id and level. A null array stores
    * "[]", which clears the earlier info for this login.
    */
   public static void savePartitionsInfo(Context context, LongSparseArray partitions) {
      JSONArray array = new JSONArray();
      if(partitions != null) {
         for(int i = 0; i < partitions.size(); ++i) {
            try {
               JSONObject object = new JSONObject();
               object.put("partitionId", partitions.keyAt(i));
               // loadPartitionsInfo reads the level back with getInt, so values must be numbers.
               object.put("level", partitions.valueAt(i));
               array.put(object);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      SharedPreferences.Editor editor = context.getSharedPreferences("PARTITIONS_PREFERENCES", Context.MODE_PRIVATE).edit();
      editor.putString(buildPreferenceKey(context, "partitions_info", ";", new String[0]), array.toString());
      editor.apply();
   }

   /**
    * A parse error stops reading but keeps the pairs read before it; with nothing stored the array
    * is empty.
    */
   public static LongSparseArray loadPartitionsInfo(Context context) {
      LongSparseArray partitions = new LongSparseArray();
      String stored = context.getSharedPreferences("PARTITIONS_PREFERENCES", Context.MODE_PRIVATE)
            .getString(buildPreferenceKey(context, "partitions_info", ";", new String[0]), null);
      if(stored != null) {
         try {
            JSONArray array = new JSONArray(stored);

            for(int i = 0; i < array.length(); ++i) {
               JSONObject object = array.getJSONObject(i);
               partitions.put(object.getLong("partitionId"), object.getInt("level"));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return partitions;
   }

   /**
    * Writing the enabled flag also resets the set flag to false for the same login, so any change
    * requires the set flag to be written again.
    */
   public static void setFingerprintLoginEnabled(Context context, boolean enabled, String... logins) {
      try {
         SharedPreferences.Editor editor = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
         editor.putBoolean(buildPreferenceKey(context, "FINGERPRINT_LOGIN_ENABLED_KEY", ";", logins), enabled);
         editor.putBoolean(buildPreferenceKey(context, "FINGERPRINT_LOGIN_SET_KEY", ";", logins), false);
         editor.apply();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Defaults to true when nothing is stored for the login, but returns false when reading fails.
    */
   public static boolean isFingerprintLoginEnabled(Context context, String... logins) {
      boolean enabled = false;

      try {
         enabled = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE)
               .getBoolean(buildPreferenceKey(context, "FINGERPRINT_LOGIN_ENABLED_KEY", ";", logins), true);
      } catch (Exception e) {
         ;
      }

      return enabled;
   }

   public static void setFingerprintLoginSet(Context context, boolean set, String... logins) {
      try {
         SharedPreferences.Editor editor = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE).edit();
         editor.putBoolean(buildPreferenceKey(context, "FINGERPRINT_LOGIN_SET_KEY", ";", logins), set);
         editor.apply();
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Defaults to false when nothing is stored or reading fails.
    */
   public static boolean isFingerprintLoginSet(Context context, String... logins) {
      boolean set = false;

      try {
         set = context.getSharedPreferences("OTHERS_PREFERENCES", Context.MODE_PRIVATE)
               .getBoolean(buildPreferenceKey(context, "FINGERPRINT_LOGIN_SET_KEY", ";", logins), false);
      } catch (Exception e) {
         ;
      }

      return set;
   }
}
