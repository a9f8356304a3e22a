/*
 * Holds a SupportSQLiteQuery and exposes it as a four-argument Kotlin function, so the platform's
 * cursor-creation arguments can be forwarded to FrameworkSQLiteDatabase.h together with the query.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class b_2 implements Function4 {
    public final SupportSQLiteQuery a;

    public b_2(SupportSQLiteQuery supportSQLiteQuery) {
        this.a = supportSQLiteQuery;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SupportSQLiteQuery supportSQLiteQuery = this.a;
        // Function4 passes the arguments untyped, so each is cast back in the order database,
        // cursor driver, SQL string, query; a different order fails with ClassCastException.
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
        String str = (String) obj3;
        SQLiteQuery sQLiteQuery = (SQLiteQuery) obj4;
        return FrameworkSQLiteDatabase.h(supportSQLiteQuery, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
    }
}
