package app.loader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Guards a single native library load so that overlapping calls do not load it at the same time.
 */
public final class NativeLoader {
    // Set while a load is in progress
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    public static synchronized void loadNativeLibrary() {
        // Callers take turns, so a second caller waits for the first load and returns with the
        // library loaded.
        if (loading.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.13.10-LogOnlineStandardCuumRelease_alijtca_plus");
            loading.set(false);
        }
    }
}
