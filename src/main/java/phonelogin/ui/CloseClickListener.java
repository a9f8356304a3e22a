/*
 * Handles the login page's close button. It reports a one-key-login cancel to the shared callback
 * when one is set, then always quits the login page through the host's auth helper.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class CloseClickListener implements View.OnClickListener {
    public final PnsLoginViewDelegate host;

    public CloseClickListener(PnsLoginViewDelegate host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            helper.getPlCallback().onCancel("one_key_login");
        }

        this.host.host.authHelper.quitLoginPage();
    }
}
