/*
 * Persists Scenario objects in the Scenarios table: the ids go into their own columns as text and
 * the rest of each scenario into scenarioDetails through ScenarioUtils encoding. Reads decode that
 * column and then set the gateway, scenario and site ids from the column values. Every method
 * serializes on one static lock shared by all instances, opens the database through the helper and
 * closes it before returning. Writes run in a transaction that commits only once
 * setTransactionSuccessful is reached; errors are printed and swallowed, so callers get no failure
 * signal.
 */
package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldevo.ch.mobile.android.util.ScenarioUtils;
import com.mellano.ch.mobile.api.model.Scenario;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenario store is responsible for the CRUD of the {@link Scenario}
 * persistence mechanism.
 */
public final class ScenarioStore {
	/**
	 * Static, so stores built from different contexts still never touch the database at the same
	 * time.
	 */
	private static final Object LOCK = new Object();
	private ScenarioDatabaseHelper dbHelper;

	public ScenarioStore(Context context) {

		this.dbHelper = ScenarioDatabaseHelper.getInstance(context);
	}

	public static String getDatabaseName() {
		return "Scenario_Database.db";
	}

	/**
	 * Saves a {@link Scenario} to the database.
	 * 
	 * @param scenario
	 *            The {@link Scenario} that needs to be saved to the database.
	 */
	public final void saveScenario(Scenario scenario) {
		// Declared outside the try so the finally block can end the transaction and close whatever
		// was opened.
		SQLiteDatabase db = null;
		synchronized (LOCK) {
			try {
				db = this.dbHelper.getWritableDatabase();
				// If encoding or replace throws, endTransaction runs without the success mark and
				// the write is rolled back.
				db.beginTransaction();

				ContentValues values = new ContentValues();
				values.put("gatewayId", String.valueOf(scenario.getGatewayId()));
				values.put("scenarioId", String.valueOf(scenario.getScenarioId()));
				values.put("siteId", scenario.getSiteId());
				values.put("scenarioDetails", ScenarioUtils.encodeScenario(scenario));

				// replace inserts the row, first deleting any existing row that conflicts with a
				// uniqueness constraint of the table.
				db.replace("Scenarios", null, values);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	/**
	 * Saves a list of {@link Scenario} to the database.
	 * 
	 * @param scenarios
	 *            The list of {@link Scenario} that need to be saved to the
	 *            database.
	 */
	public final void saveScenarios(List<Scenario> scenarios) {
		SQLiteDatabase db = null;
		synchronized (LOCK) {
			try {
				db = this.dbHelper.getWritableDatabase();
				db.beginTransaction();

				// All scenarios share one transaction: a failure on any of them rolls back the
				// whole batch, and an empty list writes nothing.
				for (Scenario scenario : scenarios) {
					ContentValues values = new ContentValues();
					values.put("gatewayId", String.valueOf(scenario.getGatewayId()));
					values.put("scenarioId", String.valueOf(scenario.getScenarioId()));
					values.put("siteId", scenario.getSiteId());
					values.put("scenarioDetails", ScenarioUtils.encodeScenario(scenario));

					db.replace("Scenarios", null, values);
				}

				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	/**
	 * retrieves a list of {@link Scenario} from the database.
	 * 
	 * @param gatewayId
	 *            optional parameter to filter on specific Gateway id.
	 */
	public final List<Scenario> getScenarios(Long gatewayId) {
		String[] scenarioColumns = new String[] { "gatewayId", "scenarioId", "siteId", "scenarioDetails" };

		// A null gatewayId leaves selection and arguments null, so every row is returned; for 42
		// the query filters on gatewayId = "42".
		String selection = gatewayId == null ? null : "gatewayId = ?";
		String[] selectionArgs = gatewayId == null ? null : new String[] { String.valueOf(gatewayId) };

		Cursor cursor = null;
		List<Scenario> scenarios = new ArrayList<Scenario>();
		synchronized (LOCK) {
			SQLiteDatabase db = null;

			try {
				db = this.dbHelper.getReadableDatabase();
				cursor = db.query("Scenarios", scenarioColumns, selection, selectionArgs, null, null, null);

				if (cursor != null) {
					int scenarioIdIndex = cursor.getColumnIndexOrThrow("scenarioId");
					int scenarioDetailsIndex = cursor.getColumnIndexOrThrow("scenarioDetails");
					int gatewayIdIndex = cursor.getColumnIndexOrThrow("gatewayId");
					int siteIdIndex = cursor.getColumnIndexOrThrow("siteId");

					// moveToFirst returns false on an empty result, which leaves the list empty.
					if (cursor.moveToFirst()) {
						do {
							Scenario scenario = ScenarioUtils.decodeScenario(cursor.getString(scenarioDetailsIndex));
							// The ids are read as strings and parsed with Long.parseLong; a
							// non-numeric or null value throws and ends the loop, returning only
							// the scenarios added before it.
							scenario.setGatewayId(Long.parseLong(cursor.getString(gatewayIdIndex)));
							scenario.setScenarioId(Long.parseLong(cursor.getString(scenarioIdIndex)));
							scenario.setSiteId(Long.parseLong(cursor.getString(siteIdIndex)));
							scenarios.add(scenario);
						} while (cursor.moveToNext());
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

		return scenarios;
	}

	public final Scenario getScenario(long scenarioId) {
		String[] scenarioColumns = new String[] { "gatewayId", "scenarioId", "siteId", "scenarioDetails" };

		String selection = "scenarioId = ?";
		String[] selectionArgs = new String[] { String.valueOf(scenarioId) };

		Cursor cursor = null;
		Scenario scenario = null;
		synchronized (LOCK) {

			SQLiteDatabase db = null;
			try {
				db = this.dbHelper.getReadableDatabase();
				cursor = db.query("Scenarios", scenarioColumns, selection, selectionArgs, null, null, null);

				if (cursor != null) {
					int scenarioIdIndex = cursor.getColumnIndexOrThrow("scenarioId");
					int scenarioDetailsIndex = cursor.getColumnIndexOrThrow("scenarioDetails");
					int gatewayIdIndex = cursor.getColumnIndexOrThrow("gatewayId");
					int siteIdIndex = cursor.getColumnIndexOrThrow("siteId");

					// Only the first matching row is used; with no match the method returns null.
					if (cursor.moveToFirst()) {
						scenario = ScenarioUtils.decodeScenario(cursor.getString(scenarioDetailsIndex));
						scenario.setGatewayId(Long.parseLong(cursor.getString(gatewayIdIndex)));
						scenario.setScenarioId(Long.parseLong(cursor.getString(scenarioIdIndex)));
						scenario.setSiteId(Long.parseLong(cursor.getString(siteIdIndex)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A decode or parse failure also yields null, so callers can't tell it from a
				// missing scenario.
				scenario = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}

				if (db != null) {
					db.close();
				}
			}
		}

		return scenario;
	}

	/**
	 * Deletes a list of {@link Scenario} from the database.
	 * 
	 * @param gatewayId
	 *            the gatewayId to delete on.
	 */
	public final void deleteByGatewayId(long gatewayId) {
		SQLiteDatabase db = null;

		synchronized (LOCK) {
			try {
				db = this.dbHelper.getWritableDatabase();
				db.beginTransaction();
				// Matches on the text form of the id, the same form the save methods write.
				db.delete("Scenarios", "gatewayId= ?", new String[] { String.valueOf(gatewayId) });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
		}

	}

	/**
	 * Deletes a {@link Scenario} from the database.
	 * 
	 * @param scenarioId
	 *            the scenarioId to delete on.
	 */
	public final void deleteByScenarioId(long scenarioId) {
		SQLiteDatabase db = null;

		synchronized (LOCK) {
			try {
				db = this.dbHelper.getWritableDatabase();
				db.beginTransaction();
				// Deleting an id with no row changes nothing and still commits.
				db.delete("Scenarios", "scenarioId= ?", new String[] { String.valueOf(scenarioId) });
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	public final void deleteAllScenarios() {
		SQLiteDatabase db = null;

		synchronized (LOCK) {
			try {
				db = this.dbHelper.getWritableDatabase();
				db.beginTransaction();
				// A null where clause deletes every row of the table.
				db.delete("Scenarios", null, null);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
					db.close();
				}
			}
		}
	}
}
