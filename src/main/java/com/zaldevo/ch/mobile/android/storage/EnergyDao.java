package com.zaldevo.ch.mobile.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.mellano.ch.api.model.MeasurementDto;
import com.mellano.ch.api.model.enums.MeasurementType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes energy measurements in four tables, one per granularity. EnergyMeasurements is
 * keyed by year, YearMeasurements by month, MonthMeasurements by day and DayMeasurements by hour.
 * The frame id of each MeasurementDto holds the finest of these keys.
 */
public final class EnergyDao {

    private EnergyDatabaseHelper helper;

    /**
     * Static so that every instance serializes its database work on one lock, matching the
     * singleton helper they share.
     */
    private static final Object databaseLock = new Object();

    public EnergyDao (Context context) {
        helper = EnergyDatabaseHelper.getInstance(context);
    }

    /**
     * Must run before copyDatabaseQuietly, because the helper learns the database file path only
     * while checking for an installed database.
     */
    public final void ensureInstalled() {
        try {
            helper.installIfAbsent();
        } catch (final IOException ioex) {
            throw new Error ("Error copying Energy database");
        }
    }

    /**
     * Copies the database file, doing nothing in the event of an exception
     *
     */
    public final void copyDatabaseQuietly() {
        // Only IOException is ignored; any other exception reaches the caller.
        try {
            helper.copyDatabaseFile();
        } catch (final IOException ignored) {
        }
    }

    public static String getDatabaseFileName() {
        return EnergyDatabaseHelper.DATABASE_FILE_NAME;
    }

    public final void saveEnergyMeasurements(List energyMeasurements) {
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
                // All rows of one call commit together. If any row throws, the catch below skips
                // setTransactionSuccessful and endTransaction rolls every row back; the caller
                // gets no signal. An empty list commits nothing, and a null list fails inside the
                // try.
                db.beginTransaction();
                // Energy
                for (Object object : energyMeasurements) {
                    MeasurementDto measurementDto = (MeasurementDto)object;
                    // Deleting the matching row first keeps one row per gatewayId, serial and
                    // year, because the created tables declare no unique key on those columns.
                    db.delete("EnergyMeasurements", "gatewayId= ? AND serial = ? AND year = ?", new String[]{String.valueOf(measurementDto.getGatewayId()),
                            measurementDto.getDeviceSerial(), String.valueOf(measurementDto.getFrameId())});

                    ContentValues vals = new ContentValues();
                    vals.put("gatewayId", measurementDto.getGatewayId());
                    vals.put("serial", measurementDto.getDeviceSerial());
                    vals.put("year", measurementDto.getFrameId());
                    vals.put("samples", measurementDto.getNumOfSamples());
                    vals.put("value", measurementDto.getValue());
                    // 5 is SQLiteDatabase.CONFLICT_REPLACE.
                    db.insertWithOnConflict("EnergyMeasurements", null, vals, SQLiteDatabase.CONFLICT_REPLACE);

                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                if (db != null) {
                    // endTransaction must come before close. It commits only if
                    // setTransactionSuccessful was reached, and otherwise rolls back.
                    db.endTransaction();
                    db.close();
                }
            }
        }

    }

    /**
     * Stores Years' Energy consumption values
     *
     * @param energyMeasurements    A list of energy measurements
     * @param year                  Year at which the measurements were taken
     */
    public final void saveYearMeasurements(List energyMeasurements, final int year) {
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                // Energy
                for (Object object : energyMeasurements) {
                    MeasurementDto measurementDto = (MeasurementDto)object;
                    // Here the year comes from the argument and the frame id supplies the month,
                    // so the key is gatewayId, serial, year and month.
                    db.delete("YearMeasurements", "gatewayId= ? AND serial = ? AND year = ? AND month = ?", new String[]{String.valueOf(measurementDto.getGatewayId()),
                            measurementDto.getDeviceSerial(), String.valueOf(year), String.valueOf(measurementDto.getFrameId())});

                    ContentValues vals = new ContentValues();
                    vals.put("gatewayId", measurementDto.getGatewayId());
                    vals.put("serial", measurementDto.getDeviceSerial());
                    vals.put("samples", measurementDto.getNumOfSamples());
                    vals.put("value", measurementDto.getValue());
                    vals.put("month", measurementDto.getFrameId());
                    vals.put("year", year);

                    db.insertWithOnConflict("YearMeasurements", null, vals, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }

    }

    /**
     * Stores Months' Energy consumption values
     *
     * @param energyMeasurements    A list of energy measurements
     * @param year                  Year at which the measurements were taken
     * @param month                 Month at which the measurements were taken
     */
    public final void saveMonthMeasurements(List energyMeasurements, final int year, final int month) {
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                // Energy
                for (Object object : energyMeasurements) {
                    MeasurementDto measurementDto = (MeasurementDto)object;
                    // Key: gatewayId, serial, the year and month arguments, and the frame id as
                    // day.
                    db.delete("MonthMeasurements", "gatewayId= ? AND serial = ? AND year = ? AND month = ? AND day = ?", new String[]{String.valueOf(measurementDto.getGatewayId()),
                            measurementDto.getDeviceSerial(), String.valueOf(year), String.valueOf(month),  String.valueOf(measurementDto.getFrameId())});

                    ContentValues vals = new ContentValues();
                    vals.put("gatewayId", measurementDto.getGatewayId());
                    vals.put("serial", measurementDto.getDeviceSerial());
                    vals.put("day", measurementDto.getFrameId());
                    vals.put("samples", measurementDto.getNumOfSamples());
                    vals.put("value", measurementDto.getValue());
                    vals.put("year", year);
                    vals.put("month", month);

                    db.insertWithOnConflict("MonthMeasurements", null, vals, SQLiteDatabase.CONFLICT_REPLACE);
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
     * Stores Days' Energy consumption values
     *
     * @param energyMeasurements    A list of energy measurements
     * @param year                  Year at which the measurements were taken
     * @param month                 Month at which the measurements were taken
     * @param day                   Day at which the measurements were taken
     */
    public final void saveDayMeasurements(List energyMeasurements, final int year, final int month, final int day) {
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            try {
                db = helper.getWritableDatabase();
                db.beginTransaction();
                // Energy
                for (Object object : energyMeasurements) {
                    MeasurementDto measurementDto = (MeasurementDto)object;
                    // Key: gatewayId, serial, the year, month and day arguments, and the frame id
                    // as hour.
                    db.delete("DayMeasurements", "gatewayId= ? AND serial = ? AND year = ? AND month = ? AND day = ? AND hour = ?", new String[]{String.valueOf(measurementDto.getGatewayId()),
                            measurementDto.getDeviceSerial(), String.valueOf(year), String.valueOf(month), String.valueOf(day), String.valueOf(measurementDto.getFrameId())});

                    ContentValues vals = new ContentValues();
                    vals.put("gatewayId", measurementDto.getGatewayId());
                    vals.put("serial", measurementDto.getDeviceSerial());
                    vals.put("hour", measurementDto.getFrameId());
                    vals.put("samples", measurementDto.getNumOfSamples());
                    vals.put("value", measurementDto.getValue());
                    vals.put("year", year);
                    vals.put("month", month);
                    vals.put("day", day);

                    db.insertWithOnConflict("DayMeasurements", null, vals, SQLiteDatabase.CONFLICT_REPLACE);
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
     * Loads from the database all Energy consumption (by year) measurements for a given Gateway and device.
     * @param gatewayId  Gateways' unique global id
     * @param serial     Serial of the Device for which the measurements shall be loaded. The serial may be null, in which case all devices are loaded
     * @return          A list with the measurements
     */
    public final List loadEnergyMeasurements(final long gatewayId, final String serial) {
        List<MeasurementDto> measurementDtoList = new ArrayList<MeasurementDto>();
        String[] columns = new String[]{"serial", "value", "samples", "gatewayId","year"};
        String whereSelect = "gatewayId = ? ";
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(gatewayId));
        // A null serial drops the filter, so rows of every device of the gateway are returned.
        if (serial != null) {
            whereSelect += " AND serial = ? ";
            args.add(String.valueOf(serial));
        }
        // Arguments are appended in the order of their placeholders, and the two must stay
        // aligned. The last argument names the column read back into each frame id.
        return queryMeasurements(gatewayId, "EnergyMeasurements",columns, whereSelect,args.toArray(new String[args.size()]),"year");
    }


    /**
     * Loads from the database all year-by-month measurements of power consumption for a given Gateway, year and device
     * @param gatewayId  Gateways' unique global id
     * @param year       Year for which consumption measurements wants to be loaded
     * @param serial     Serial of the Device for which the measurements shall be loaded. The serial may be null, in which case all devices are loaded
     * @return          A list with the measurements
     */
    public final List loadYearMeasurements(final long gatewayId, final int year, final String serial) {
        List<MeasurementDto> measurementDtoList = new ArrayList<MeasurementDto>();
        String[] columns = new String[]{"serial", "value", "samples", "gatewayId","month"};
        String whereSelect = "gatewayId = ?  AND year = ? ";

        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(gatewayId));
        args.add(String.valueOf(year));
        if (serial != null) {
            whereSelect += " AND serial = ? ";
            args.add(String.valueOf(serial));
        }
        return queryMeasurements(gatewayId, "YearMeasurements",columns, whereSelect,args.toArray(new String[args.size()]),"month");
    }


    /**
     * Loads from the database all month-by-day measurements of power consumption for a given Gateway, year, month  and device
     * @param gatewayId  Gateways' unique global id
     * @param year       Year for which consumption measurements wants to be loaded
     * @param month      Month for which consumption measurements want to be loaded
     * @param serial     Serial of the Device for which the measurements shall be loaded. The serial may be null, in which case all devices are loaded
     * @return          A list with the measurements
     */
    public final List loadMonthMeasurements(final long gatewayId, final int year, final int month, final String serial) {
        List<MeasurementDto> measurementDtoList = new ArrayList<MeasurementDto>();
        String[] columns = new String[]{"serial", "value", "samples", "gatewayId","day"};
        String whereSelect = "gatewayId = ?  AND year = ?  AND month = ? ";
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(gatewayId));
        args.add(String.valueOf(year));
        args.add((String.valueOf(month)));
        if (serial != null) {
            whereSelect += " AND serial = ? ";
            args.add(String.valueOf(serial));
        }
        return queryMeasurements(gatewayId, "MonthMeasurements",columns, whereSelect,args.toArray(new String[args.size()]),"day");
    }


    /**
     * Loads from the database all day-by-hour consumption measurements for a given Gateway, year, month, day and device
     * @param gatewayId  Gateways' unique global id
     * @param year       Year for which consumption measurements wants to be loaded
     * @param month      Month for which consumption measurements want to be loaded
     * @param day        Day for which consumption measurements want to be loaded
     * @param serial     Serial of the Device for which the measurements shall be loaded. The serial may be null, in which case all devices are loaded
     * @return          A list with the measurements
     */
    public final List loadDayMeasurements(final long gatewayId, final int year, final int month, final int day, final String serial) {
        List<MeasurementDto> measurementDtoList = new ArrayList<MeasurementDto>();
        String[] columns = new String[]{"serial", "value", "samples", "gatewayId","hour"};
        String whereSelect = "gatewayId = ?  AND year = ?  AND month = ?  AND day = ? ";
        List<String> args = new ArrayList<String>();
        args.add(String.valueOf(gatewayId));
        args.add(String.valueOf(year));
        args.add((String.valueOf(month)));
        args.add((String.valueOf(day)));
        if (serial != null) {
            whereSelect += " AND serial = ? ";
            args.add(String.valueOf(serial));
        }
        return queryMeasurements(gatewayId, "DayMeasurements", columns, whereSelect, args.toArray(new String[args.size()]), "hour");
    }

    /**
     * Queries for previously persisted measurements
     * @param gatewayId    Gateways' unique global id
     * @param table        Table/series to be queried
     * @param columns      Columns of the table to be queried
     * @param whereSelect  Where clause for the query statement
     * @param args         Arguments for the where clause
     * @param frame        Type of frame (i.e. hour when getting day consumption...)
     * @return             A list with the found measurements
     */
    private List queryMeasurements(final long gatewayId, final String table, final String[] columns, final String whereSelect, final String[] args, final String frame) {
        List<MeasurementDto> measurementDtoList = new ArrayList<MeasurementDto>();
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            Cursor c = null;
            try {
                db = helper.getReadableDatabase();

                // No ORDER BY is given, so rows come back in whatever order SQLite yields them,
                // not sorted by frame.
                c = db.query(table, columns, whereSelect, args, null, null, null);
                if(c != null){
                    int valueIndex = c.getColumnIndexOrThrow("value");
                    int serialIndex = c.getColumnIndexOrThrow("serial");
                    int frameIndex = c.getColumnIndexOrThrow(frame);
                    int samplesIndex = c.getColumnIndexOrThrow("samples");
                    if(c.moveToFirst()){
                        do{
                            // The gateway id comes from the argument, not from the row. Every
                            // result is typed as a smart plug energy measurement, whichever table
                            // it came from.
                            MeasurementDto measurementDto = new MeasurementDto(gatewayId, c.getString(serialIndex));
                            measurementDto.setFrameId(c.getInt(frameIndex));
                            measurementDto.setNumOfSamples(c.getInt(samplesIndex));
                            measurementDto.setType(MeasurementType.SMART_PLUG_ENERGY_MEASUREMENT.getType());
                            measurementDto.setValue(c.getFloat(valueIndex));
                            measurementDtoList.add(measurementDto);
                        }while (c.moveToNext());


                    }
                }

            } catch (Exception ex) {
                // On any failure the rows gathered so far are returned, possibly none.
                ex.printStackTrace();

            } finally {
                if (c != null) {
                    c.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return measurementDtoList;
    }

    /**
     * Returns the list of device serials stored in the database
     * @return  A list of serials
     */
    public final List getDeviceSerials() {
        String[] columns = new String[]{"serial"};
        String whereSelect = null;
        // Rows of every gateway are read.
        String[] args = null;
        List<String> deviceSerialList = new ArrayList<String>();
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            Cursor c = null;
            try {
                db = helper.getReadableDatabase();
                // The first argument requests DISTINCT serials, and the contains check below also
                // keeps the list free of duplicates.
                c = db.query(true, "EnergyMeasurements", columns, whereSelect, args, null, null, null, null);

                if(c != null){
                    int serialIndex = c.getColumnIndexOrThrow("serial");
                    c.moveToFirst();
                    do{
                        String deviceSerial = c.getString(serialIndex);
                        if(!deviceSerialList.contains(deviceSerial)){
                            deviceSerialList.add(deviceSerial);
                        }
                    } while(c.moveToNext());

                }

            } catch (Exception ex) {
                ex.printStackTrace();

            } finally {
                if (c != null) {
                    c.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }
        return deviceSerialList;
    }

    /**
     * Returns an estimate of the database's size, summing a fixed weight for
     * each row of each measurement table.
     *
     * @return  The estimate
     */
    public final long getEstimatedSize() {
        synchronized (databaseLock) {
            SQLiteDatabase db = null;
            long count = 0;
            try {
                db = helper.getReadableDatabase();
                // Each table contributes its row count times a fixed weight, with one term per column
                // of the table as created in EnergyDatabaseHelper. The weights are 18 per
                // DayMeasurements row, 17 per MonthMeasurements row, 16 per YearMeasurements row and
                // 15 per EnergyMeasurements row. For example, 10 day rows and 2 year rows give 10 × 18
                // + 2 × 16 = 212. Adding a column means adding a term.
                count += queryLong(db, "SELECT SUM(1 + 2 + 2 + 1 + 1 + 1 + 1 + 1 + 8) FROM DayMeasurements");
                count += queryLong(db, "SELECT SUM(1 + 2 + 2 + 1 + 1 + 1 + 1 + 8) FROM MonthMeasurements");
                count += queryLong(db, "SELECT SUM(1 + 2 + 2 + 1 + 1 + 1 + 8) FROM YearMeasurements");
                count += queryLong(db, "SELECT SUM(1 + 2 + 2 + 1 + 1 + 8) FROM EnergyMeasurements");
            } catch (Exception e) {
                // A failure in one table keeps the sums already added from the tables before it.
                e.printStackTrace();

            } finally {
                if (db != null) {
                    db.close();
                }
            }
            return count;
        }
    }

    private static long queryLong(final SQLiteDatabase db, final String sql) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }


}
