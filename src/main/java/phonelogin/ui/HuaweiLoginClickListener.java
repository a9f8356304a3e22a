/*
 * Handles the Huawei login button and acts only when a shared callback is registered. If the host
 * requires a privacy check and the one-key privacy box is unchecked, the click is not forwarded.
 * It instead shows a PrivacyDialog over the top activity with OneKeyLoginAction as its action.
 * When there is no top activity, it shows a short toast from the string resources.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.R;

public final class HuaweiLoginClickListener implements View.OnClickListener {
    public final PnsLoginViewDelegate delegate;

    public HuaweiLoginClickListener(PnsLoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View it) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            if (this.delegate.host.needPrivacyCheck) {
                if (helper.getOneKeyPrivacyState()) {
                    helper.getPlCallback().onHuaweiLoginClick("one_key_login");
                } else {
                    Activity topActivity = helper.getTopActivity();
                    if (topActivity != null) {
                        PrivacyDialog dialog = new PrivacyDialog(topActivity, new OneKeyLoginAction());
                        dialog.show();
                    } else {
                        Toast.makeText(PhoneLoginHelper.application, R.string.pl_str_login_before_read_privacy, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Without a privacy check, the click goes straight through whatever the checkbox
                // state is.
                helper.getPlCallback().onHuaweiLoginClick("one_key_login");
            }

        }
    }
}
