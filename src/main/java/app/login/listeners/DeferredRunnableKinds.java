package app.login.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * The ContentLoadingProgressBar kind of DeferredRunnable, moved out of it.
 */
public final class DeferredRunnableKinds implements Runnable {
    public final Object target;

    public DeferredRunnableKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // If the target is not a ContentLoadingProgressBar, this throws ClassCastException when
        // the runnable runs.
        ContentLoadingProgressBar.c(((ContentLoadingProgressBar) this.target));
    }
}
