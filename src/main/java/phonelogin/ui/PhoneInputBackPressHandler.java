/*
 * Enabled as soon as it is created, it consumes back presses for the phone input fragment. An
 * SMS-login cancel goes to the shared callback if one is set, then the hosting activity is
 * finished.
 */
package phonelogin.ui;

import androidx.activity.OnBackPressedCallback;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;
import login.callback.LoginCallback;

public final class PhoneInputBackPressHandler extends OnBackPressedCallback {
    public final PlPhoneInputFrag fragment;

   public PhoneInputBackPressHandler(PlPhoneInputFrag fragment) {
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

        // Runs even without a callback, so back always closes the activity.
        this.fragment.requireActivity().finish();
    }
}
