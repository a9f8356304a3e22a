package app.insets;

import tasks.SuccessListener;

import phonelogin.ui.KeyboardHeightCallback;

import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;
import com.tools.pay.platform.HWA;

import kotlin.jvm.functions.Function1;

/**
 * 兼作支付环境检查成功回调与手机号输入页的回调。
 */
public final class PhoneEnvCallback implements SuccessListener, KeyboardHeightCallback {
    /**
     * One instance serves only one role. The target must be a Function1 for the success path or a
     * PlPhoneInputFrag for keyboard height changes.
     */
    public final Object target;

    public PhoneEnvCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // Casts the target to Function1 and the result to IsEnvReadyResult; either mismatch throws
        // ClassCastException.
        HWA.onEnvReady((Function1) target, (IsEnvReadyResult) result);
    }

    @Override
    public void onHeightChanged(int height) {
        PlPhoneInputFrag.onKeyboardHeightChanged((PlPhoneInputFrag) target, height);
    }
}
