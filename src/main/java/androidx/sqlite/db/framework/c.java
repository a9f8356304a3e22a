/*
 * Implements the platform CursorFactory by keeping a b_2 as a Function4 and passing it, along with
 * the four newCursor arguments unchanged, to FrameworkSQLiteDatabase.b, which makes the Cursor.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class c implements SQLiteDatabase.CursorFactory {
    public final Function4 a;

    /**
     * The parameter is typed b_2, so only that query-holding function can be supplied.
     */
    public c(b_2 queryFunction) {
        this.a = queryFunction;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        Function4 function4 = this.a;
        return FrameworkSQLiteDatabase.b(function4, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }
}
