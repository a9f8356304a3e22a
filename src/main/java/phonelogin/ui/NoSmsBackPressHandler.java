/*
 * Consumes back presses from construction on, since it is created enabled. It reports an SMS-login
 * cancel to the shared callback when one is set, then finishes the fragment's activity either way.
 */
package phonelogin.ui;

import androidx.activity.OnBackPressedCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;
import login.callback.LoginCallback;

public final class NoSmsBackPressHandler extends OnBackPressedCallback {
    public final PlNoSmsFrag fragment;

    public NoSmsBackPressHandler(PlNoSmsFrag fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        LogUtil.log("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
        LoginCallback callback = PhoneLoginHelper.INSTANCE.getPlCallback();
        if (callback != null) {
            callback.onCancel("sms_login");
        }

        // requireActivity throws if the fragment is no longer attached.
        this.fragment.requireActivity().finish();
    }
}
