package app.loader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Guards a single native library load so that overlapping calls do not load it at the same time.
 */
public final class NativeLoader {
    // Set while a load is in progress so concurrent callers skip it
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    public static void loadNativeLibrary() {
        // Only the caller that flips the flag from false to true loads the library. Other callers
        // return at once, without waiting, and the library may not be loaded yet when they do.
        if (loading.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.13.10-LogOnlineStandardCuumRelease_alijtca_plus");
            loading.set(false);
        }
    }
}
