/*
 * Starts an Intent from the owner's activity, or from the session's context when no activity is
 * set. On failure it records the error and wakes a thread waiting on the shared lock with a
 * failure result.
 */
package app.report;

import android.content.Context;
import android.content.Intent;

import app.stat.EventLogger;

public final class ActivityStarter implements Runnable {
    public final BackClickListener owner;
    public final Intent intent;
    public final Object lock;

    public ActivityStarter(BackClickListener owner, Intent intent, Object lock) {
        this.owner = owner;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            if (owner.activity != null) {
                owner.activity.startActivity(intent);
            } else {
                // Records the missing activity before falling back. If the session context is also
                // null, nothing is started and no failure is signalled.
                EventLogger.logEvent(owner.session, "", "ErrActNull2", "");
                Context context = owner.session.context;
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Throwable t3) {
            EventLogger.logException(owner.session, "", "ErrActEx2", t3);
            LightBindingLazyInit.handleFailure(owner.session, owner.activity, "startActivityEx");
            // The result is written while holding the lock so the thread woken by notify sees it.
            // A successful start does not notify here.
            synchronized (lock) {
                try {
                    owner.schemeResult = "scheme_failed";
                    lock.notify();
                } catch (Throwable t4) {
                    EventLogger.logException(owner.session, "", "", t4);
                }
            }
        }
    }
}
