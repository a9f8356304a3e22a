/*
 * Handles the Alipay entrance callback by storing the returned result on the owner as schemeResult
 * and waking one thread waiting on the shared lock.
 */
package app.report;

import app.stat.EventLogger;

import com.alipay.sdk.app.APayEntranceActivity;

public final class LockNotifyCallback implements APayEntranceActivity.a_2 {

    public final BackClickListener owner;
    public final Object lock;

    public LockNotifyCallback(BackClickListener owner, Object lock) {
        this.owner = owner;
        this.lock = lock;
    }

    @Override
    public final void a(final String result) {
        this.owner.schemeResult = result;
        // notify must be called while holding the lock's monitor, which this synchronized block
        // provides.
        synchronized (this.lock) {
            try {
                this.lock.notify();
                return;
            } catch (Throwable t) {
                EventLogger.logException(this.owner.session, "", "", t);
            }
        }
    }
}
