/*
 * When run, starts PhoneLoginWebClientActivity from the host's activity with the given argument
 * bundle, so the launch can be handed around as a Runnable.
 */
package phonelogin.ui;

import android.os.Bundle;

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity;


public final class LaunchWebRunnable implements Runnable {
    public final AuthCallbackHolder host;
    public final Bundle args;

    public LaunchWebRunnable(AuthCallbackHolder host, Bundle args) {
        this.host = host;
        this.args = args;
    }

    @Override
    public final void run() {
        AuthCallbackHolder callbackHolder = this.host;
        int requestCode = PhoneLoginWebClientActivity.requestCode;
        PhoneLoginWebClientActivity.start(callbackHolder.activity, this.args);
    }
}
