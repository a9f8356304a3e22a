/*
 * Kotlin Function1 that casts its argument to CreationExtras and returns NavBackStackEntryImpl.a
 * applied to it.
 */
package androidx.navigation.internal;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NavBackStackEntryImpl.a((CreationExtras) obj);
    }
}
