/*
 * Kotlin Function1 that casts its argument to NavDestination and returns NavControllerImpl.k
 * applied to it.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavControllerImpl.k((NavDestination) obj);
    }
}
