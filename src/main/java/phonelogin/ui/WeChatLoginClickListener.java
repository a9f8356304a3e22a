/*
 * Forwards a click to the shared login callback's WeChat handler with the one-key-login source
 * tag, and ignores it when no callback is set.
 */
package phonelogin.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

public final class WeChatLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            helper.getPlCallback().onWeChatLoginClick("one_key_login");
        }

    }
}
