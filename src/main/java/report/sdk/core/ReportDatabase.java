/*
 * Process-wide SQLite helper for three event tables. report_event and behavior_event hold a key,
 * an extra JSON string and a timestamp; applog_event holds only an extra JSON string. Callers get
 * the shared instance and call openDatabase before querying, inserting or deleting; queryEvents
 * and deleteEvents do this themselves. The opened handle is cached in a field and reused across
 * calls and threads.
 */
package report.sdk.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ReportDatabase extends SQLiteOpenHelper {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ReportDatabase instance;
    public SQLiteDatabase database;
    /**
     * Counts openDatabase calls. Nothing in this class decrements it.
     */
    public final AtomicInteger openCount = new AtomicInteger(0);

    public ReportDatabase(Context context) {
        // Schema version 1. onCreate runs only when the database file is first created, so table
        // changes reach existing installs only through onUpgrade.
        super(context, "fun_report_sdk_v4.db", null, 1);
    }

    /**
     * The context from the first call is the one used. Later calls return the same instance
     * whatever context they pass.
     */
    public static ReportDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportDatabase.class) {
                if (instance == null) {
                    instance = new ReportDatabase(context);
                }
            }
        }
        return instance;
    }

    @Nullable
    public SQLiteDatabase openDatabase() {
        try {
            // The helper is asked for a database on the first call, or whenever the cached handle
            // is null, for example after a failed open. Otherwise the cached handle is returned.
            if (openCount.incrementAndGet() == 1 || database == null) {
                database = getWritableDatabase();
            }
        } catch (Exception e) {
            // Clearing the field makes the next call try again. This call returns null.
            database = null;
            e.printStackTrace();
        }
        return database;
    }

    /**
     * Returns up to limit rows (an SQL LIMIT string such as "20") as EventRecords, in no defined
     * order. It needs the event_key, event_timestamp and event_extra_events columns. On any error
     * it returns the rows read so far; if the database cannot be opened, it returns an empty list.
     */
    public ArrayList<EventRecord> queryEvents(String table, String limit) {
        final ArrayList<EventRecord> list = new ArrayList<>();

        final SQLiteDatabase database = openDatabase();
        if (database == null) {
            return list;
        }
        try {
            final Cursor cursor = database.query(
                    table,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    limit
            );
            if (cursor != null) {
                try (cursor) {
                    if (cursor.moveToFirst()) {
                        do {
                            final long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                            final String key = cursor.getString(cursor.getColumnIndex("event_key"));
                            final long ts = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                            final String extraStr = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                            final EventRecord event;
                            // A null or empty extra string becomes null attributes. Otherwise the
                            // stored JSON is turned back into a map.
                            if (TextUtils.isEmpty(extraStr)) {
                                event = new EventRecord(rowId, key, ts, null);
                            } else {
                                event = new EventRecord(rowId, key, ts, AppIdHelper.toMap(new JSONObject(extraStr)));
                            }
                            list.add(event);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Deletes each row by _id in one transaction. If any delete throws, the transaction is not
     * marked successful and every delete in it is rolled back. An empty list commits nothing.
     */
    public void deleteEvents(String table, List<Long> rowIdList) {
        final SQLiteDatabase database = openDatabase();
        if (database == null) {
            return;
        }
        try {
            database.beginTransaction();
            for (Long rowId : rowIdList) {
                database.delete(
                        table,
                        "_id = ?",
                        new String[]{String.valueOf(rowId)}
                );
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                database.endTransaction();
            } catch (Exception ignore) {
            }
        }
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
        db.execSQL("CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_extra_events TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
