package phonelogin.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyProvider extends ProviderBase {
    /**
     * Created once, under a synchronized lazy.
     */
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, stateHolderFactoryLambda.instance);
}
