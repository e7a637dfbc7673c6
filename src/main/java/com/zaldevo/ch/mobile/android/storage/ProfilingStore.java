/*
 * Keeps running statistics per key and category in SQLite: recordMeasurement folds each new value
 * into the stored row or inserts a fresh one, and getAllMeasurements reads every row back ordered
 * by category. Both methods hold the same ReentrantLock for the whole database access and share
 * the cursor field, so one call never swaps out the other's cursor while it is in use. Each call
 * opens and closes the database itself, and any exception is printed and swallowed.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldevo.ch.mobile.android.util.ProfilingEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ProfilingStore {
	final static String TAG = ProfilingStore.class.getSimpleName();

	private ProfilingDbHelper profilingDbHelper;
	/**
	 * Shared by both methods; it is only assigned and closed while lock is held.
	 */
	private Cursor cursor = null;
	private ReentrantLock lock = new ReentrantLock();

	public ProfilingStore(Context context) {
		profilingDbHelper = new ProfilingDbHelper(context, "ProfilingDatabase.db");
	}

	public final void recordMeasurement(String key, String category, long value) {

		SQLiteDatabase database = null;
		try {
			String[] columns = new String[] { "avg", "min", "max", "count" };

			this.lock.lock();
			database = profilingDbHelper.getReadableDatabase();

			String conditionStatement = "key = ? AND category = ?";
			String[] conditionValues = new String[] { key, category };
			cursor = database.query("ProfilingMeasurement", columns, conditionStatement, conditionValues, null, null,
					null);

			// The row is looked up by its primary key pair, so at most one row can match.
			if (cursor != null && cursor.moveToFirst()) {
				ProfilingEntry currentEntry = new ProfilingEntry();
				currentEntry.avg = cursor.getLong(cursor.getColumnIndex("avg"));
				currentEntry.min = cursor.getLong(cursor.getColumnIndex("min"));
				currentEntry.max = cursor.getLong(cursor.getColumnIndex("max"));
				currentEntry.count = cursor.getInt(cursor.getColumnIndex("count"));

				// The new value is wrapped as a single-sample entry so merge can fold it into the
				// stored statistics in one call.
				ProfilingEntry newEntry = new ProfilingEntry();
				newEntry.avg = value;
				newEntry.min = value;
				newEntry.max = value;
				newEntry.count = 1;

				currentEntry.merge(newEntry);

				ContentValues entryToUpdate = new ContentValues();
				entryToUpdate.put("avg", currentEntry.avg);
				entryToUpdate.put("min", currentEntry.min);
				entryToUpdate.put("max", currentEntry.max);
				entryToUpdate.put("count", currentEntry.count);

				database.update("ProfilingMeasurement", entryToUpdate, conditionStatement, conditionValues);
			} else {
				// First measurement for this pair: for value 120 the row becomes avg 120, min 120,
				// max 120, count 1.
				ContentValues entry = new ContentValues();
				entry.put("key", key);
				entry.put("category", category);
				entry.put("avg", value);
				entry.put("min", value);
				entry.put("max", value);
				entry.put("count", 1);

				database.insert("ProfilingMeasurement", null, entry);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

			if (database != null) {
				database.close();
			}

			this.lock.unlock();
		}
	}

	public final List<ProfilingEntry> getAllMeasurements() {
		SQLiteDatabase database = null;
		final List<ProfilingEntry> entries = new ArrayList<ProfilingEntry>();
		String columns[] = new String[] { "key", "category", "avg", "min", "max", "count" };
		try {
			this.lock.lock();

			database = profilingDbHelper.getReadableDatabase();
			// Ordering by category keeps entries of one category next to each other in the
			// returned list.
			cursor = database.query("ProfilingMeasurement", columns, null, null, null, null, "category");

			if (cursor != null) {
				while (cursor.moveToNext()) {
					ProfilingEntry entry = new ProfilingEntry();
					entry.key = cursor.getString(cursor.getColumnIndex("key"));
					cursor.getString(cursor.getColumnIndex("category"));
					entry.avg = cursor.getLong(cursor.getColumnIndex("avg"));
					entry.min = cursor.getLong(cursor.getColumnIndex("min"));
					entry.max = cursor.getLong(cursor.getColumnIndex("max"));
					entry.count = cursor.getInt(cursor.getColumnIndex("count"));
					entries.add(entry);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}

			this.lock.unlock();
		}

		// After an exception the list holds only the rows read before it, possibly none.
		return entries;
	}
}
