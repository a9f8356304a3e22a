/*
 * Calls finish() on the activity it was built with whenever it runs.
 */
package app.report;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {
    public final Activity activity;

    public FinishActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
