/*
 * Kotlin Function0 chosen by the constructor's int: 0 returns FrameworkSQLiteDatabase.a(), and any
 * other value builds a new NetworkMonitor on each call.
 */
package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function0;

import app.network2.NetworkMonitor;

public final class d implements Function0 {
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.a();
            default:
                return new NetworkMonitor();
        }
    }
}
