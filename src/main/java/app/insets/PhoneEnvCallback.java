package app.insets;

import phonelogin.ui.KeyboardHeightCallback;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

/**
 * 兼作支付环境检查成功回调与手机号输入页的回调。
 */
public final class PhoneEnvCallback implements KeyboardHeightCallback {
    /**
     * The target must be a PlPhoneInputFrag for keyboard height changes. (The payment environment
     * success path, HWA.onEnvReady, is in PhoneEnvCallbackKinds.)
     */
    public final Object target;

    public PhoneEnvCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onHeightChanged(int height) {
        PlPhoneInputFrag.onKeyboardHeightChanged((PlPhoneInputFrag) target, height);
    }
}
