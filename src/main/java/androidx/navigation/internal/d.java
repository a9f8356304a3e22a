/*
 * Kotlin Function1 whose behavior is fixed by the int given at construction: 0 passes a
 * NavDestination to NavControllerImpl.m, and any other value passes a SQLiteStatement to
 * TransactorKt.a.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;
import androidx.room.TransactorKt;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class d implements Function1 {
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavControllerImpl.m((NavDestination) obj);
            default:
                return TransactorKt.a((SQLiteStatement) obj);
        }
    }
}
