/*
 * Kotlin Function1 that casts its argument to NavOptionsBuilder and returns NavControllerImpl.l
 * applied to it.
 */
package androidx.navigation.internal;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavControllerImpl.l((NavOptionsBuilder) obj);
    }
}
