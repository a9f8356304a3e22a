/*
 * Runs a PayConfig.LoadTask and then opens a ConditionVariable, so a thread blocked on it resumes
 * once the task ends.
 */
package app.report;

import android.os.ConditionVariable;

import app.config.PayConfig;

public final class ConditionalRunnable implements Runnable {

    public final Runnable task;
    public final ConditionVariable done;

    public ConditionalRunnable(PayConfig.LoadTask task, ConditionVariable done) {
        this.task = task;
        this.done = done;
    }

    @Override
    public final void run() {
        ConditionVariable done = this.done;
        try {
            this.task.run();
        } finally {
            // Opened in finally so waiters are released even when the task throws.
            done.open();
        }
    }
}
