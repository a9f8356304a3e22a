package app.login.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

/**
 * The CharDirectionality kind of MainHandlerSupplier, moved out of it.
 */
public final class MainHandlerSupplierKinds implements Function0 {

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke calls CharDirectionality.a() and returns its result; this class keeps no
        // state.
        return CharDirectionality.a();
    }
}
