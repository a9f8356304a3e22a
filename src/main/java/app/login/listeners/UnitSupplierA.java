/*
 * A Kotlin Function0 that does nothing and returns Unit.INSTANCE on every call.
 */
package app.login.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplierA implements Function0 {
    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
