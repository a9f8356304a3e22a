/*
 * Exposes one lazily created instance, built under synchronization by the StateHolderFactoryLambda
 * singleton the first time instance is read.
 */
package phonelogin.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyProvider extends DeviceUuidStore {
    public static final Lazy<LazyProvider> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, StateHolderFactoryLambda.Companion.getINSTANCE());
}
