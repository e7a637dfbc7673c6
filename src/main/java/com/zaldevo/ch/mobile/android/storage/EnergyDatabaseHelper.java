package com.zaldevo.ch.mobile.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the Energy database and installs it from the bundled assets when absent.
 *
 */
 final class EnergyDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Also the asset name under energy_demo_data, so the bundled file and the database file must
     * share this name.
     */
    protected static final String DATABASE_FILE_NAME = "Energy_Database.db";
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    /**
     * One helper per process; the Context from the first getInstance call is kept for all later
     * calls.
     */
    private static EnergyDatabaseHelper instance = null;

    /**
     * Set only by isDatabaseInstalled. copyDatabaseFile writes to this path, so that check must
     * have run first.
     */
    private static String databasePath;

	public static synchronized EnergyDatabaseHelper getInstance(final Context context){
        if (instance == null) {
            instance = new EnergyDatabaseHelper(context, DATABASE_FILE_NAME);
        }

        return instance;
    }

    private EnergyDatabaseHelper(final Context context, final String name) {
        super(context, name, null, DATABASE_VERSION);
        this.context = context;
    }

    public final void installIfAbsent () throws IOException {
        if (!isDatabaseInstalled()) {
            // Force creation of the database before copying over it
            getReadableDatabase();
            // Close the connection so no open handle keeps pages of the file being replaced
            close();

            try {
                UiUtils.logInfo("Starting copying Energy database...");
                // The copy overwrites the file just created, replacing whatever onCreate built
                // with the bundled data. A copy failure surfaces as an Error, not as the declared
                // IOException.
                this.copyDatabaseFile();
                UiUtils.logInfo("Finished to copy Energy database");
            } catch (IOException ioex) {
                throw new Error ("Error copying Energy database");
            }
        }
    }

    /**
     * Copies the bundled database from the assets over the database file
     *
     * @throws IOException In the event of some IO issues
     */
    public final void copyDatabaseFile() throws IOException {
        final InputStream myInput = context.getAssets().open("energy_demo_data/" + DATABASE_FILE_NAME);
		final OutputStream myOutput = new FileOutputStream(databasePath);
		// Transfer bytes from the input file to the output file
		final byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
    }

    /**
     * @return true in the event the database file can be opened
     */
    private boolean isDatabaseInstalled () {
        final String path = context.getDatabasePath(DATABASE_FILE_NAME).getPath();
        // copyDatabaseFile depends on this side effect.
        databasePath = path;
        SQLiteDatabase tempDb = null;

        try {
            // Any open failure, including a missing file, counts as not installed. The handle is
            // closed at once, since only whether it opens matters.
            tempDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (tempDb != null) {
            tempDb.close();
        }

        return tempDb != null;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {

        // in mock data mode no tables are created here
        if (!M2MBox.mIsMockData) {
			// The column count of each table matches the number of weight terms in
			// EnergyDao.getEstimatedSize.
			db.execSQL("create table DayMeasurements (_id integer primary key autoincrement, "
					+ "gatewayId integer not null, "
					+ "serial integer not null, "
					+ "year integer not null, "
					+ "month integer not null, "
					+ "day integer not null, "
					+ "hour integer not null, "
					+ "samples integer not null,"
					+ "value float "
					+ ");");
			
			db.execSQL("create table MonthMeasurements (_id integer primary key autoincrement, "
					+ "gatewayId integer not null, "
					+ "serial integer not null, "
					+ "year integer not null, "
					+ "month integer not null, "
					+ "day integer not null, "
					+ "samples integer not null,"
					+ "value float "
					+ ");");
			
			db.execSQL("create table YearMeasurements (_id integer primary key autoincrement, "
					+ "gatewayId integer not null, "
					+ "serial integer not null, "
					+ "year integer not null, "
					+ "month integer not null, "
					+ "samples integer not null,"
					+ "value float "
					+ ");");
			
			db.execSQL("create table EnergyMeasurements (_id integer primary key autoincrement, "
					+ "gatewayId integer not null, "
					+ "serial integer not null, "
					+ "year integer not null, "
					+ "samples integer not null,"
					+ "value float "
					+ ");");

		}
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion +
                " to " + newVersion + ", which will destroy all old data");
        // Runs only when DATABASE_VERSION is raised above the stored version, and all stored
        // measurements are lost.
        context.deleteDatabase(DATABASE_FILE_NAME);

        // in mock data mode the bundled database is installed instead of creating the tables
        if (!M2MBox.mIsMockData) {
            onCreate(db);
        }
        else {
            try {
                // In mock mode the bundled copy is installed again through installIfAbsent instead
                // of creating the tables.
                installIfAbsent();
            } catch (IOException io){
                Log.e("TaskDBAdapter", "Error upgrading Energy database from version " + oldVersion + " to " + newVersion);
        	}
        }
        
    }

}
