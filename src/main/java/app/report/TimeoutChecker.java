/*
 * Checks whether the session's activity has been created and records an event if it has not. Only
 * when the config fallback is on does it mark the session degraded and pass ResultBuilder's
 * default result to the callback. For a LockNotifyCallback, that sets schemeResult and wakes the
 * waiting thread.
 */
package app.report;

import app.config.PayConfig;
import app.result.ResultBuilder;
import app.stat.EventLogger;

import com.alipay.sdk.app.APayEntranceActivity;

public final class TimeoutChecker implements Runnable {

    public final BackClickListener owner;
    public final APayEntranceActivity.a_2 callback;

    public TimeoutChecker(BackClickListener owner, LockNotifyCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (owner.session != null && !owner.session.activityCreated) {
            EventLogger.logEvent(owner.session, "", "ErrActNotCreated", "");
            if (PayConfig.getInstance().actNotCreatedFallback) {
                owner.session.degraded = true;
                final String status = ResultBuilder.defaultResult();
                this.callback.a(status);
            }
        }
    }
}
