package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Process-wide singleton for the scenario database at schema version 4. getInstance is
 * synchronized, so concurrent first calls still build only one helper.
 */
final class ScenarioDatabaseHelper extends SQLiteOpenHelper {
   private static ScenarioDatabaseHelper instance;
   private final Context appContext;

   public static synchronized ScenarioDatabaseHelper getInstance(Context context) {
      if (instance == null) {
         instance = new ScenarioDatabaseHelper(context, "Scenario_Database.db");
      }

      return instance;
   }

   private ScenarioDatabaseHelper(Context context, String name) {
      super(context, name, null, 4);
      this.appContext = context;
   }

   public final void onCreate(SQLiteDatabase db) {
      // One row per scenario id, so ScenarioStore's replace overwrites the scenario's earlier row.
      db.execSQL("create table Scenarios (scenarioId text primary key, gatewayId text not null, siteId long, scenarioDetails text not null);");
   }

   /**
    * Any version change drops the Scenarios table and reruns onCreate. Nothing is migrated.
    */
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.execSQL("drop table if exists Scenarios");
      this.onCreate(db);
   }
}
