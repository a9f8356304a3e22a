package app.login.listeners;

import kotlin.jvm.functions.Function0;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind picks how target is cast, so it must match: kind 0 needs a Function0.
        switch(this.kind) {
            case 0: {
                ((Function0) this.target).invoke();
                return;
            }
            // The ContentLoadingProgressBar kind (ContentLoadingProgressBar.c, an R8 name of androidx.core) is in DeferredRunnableKinds.
            default: {
                throw new IllegalArgumentException("kind " + this.kind);
            }
        }
    }
}
