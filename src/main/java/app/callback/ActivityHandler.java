/*
 * A callback that is handed one Activity to act on.
 */
package app.callback;

import android.app.Activity;

public interface ActivityHandler {
    void onActivity(Activity activity);
}
