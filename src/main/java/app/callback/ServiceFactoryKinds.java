package app.callback;

import androidx.navigation.internal.NavBackStackEntryImpl;

import kotlin.jvm.functions.Function0;

/**
 * Kind 1 of ServiceFactory (NavBackStackEntryImpl.c, an R8 name of navigation), moved out of the chat page factory.
 */
public final class ServiceFactoryKinds implements Function0 {
    public final int kind;

    public ServiceFactoryKinds(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind is not read, so every instance makes the same call whatever its kind.
        return NavBackStackEntryImpl.c();
    }
}
