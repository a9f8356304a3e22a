package app.insets;

import tasks.SuccessListener;

import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.tools.pay.platform.HWA;

import kotlin.jvm.functions.Function1;

/**
 * The payment environment check's success side of PhoneEnvCallback, moved out of it.
 */
public final class PhoneEnvCallbackKinds implements SuccessListener {
    /**
     * target is the callback that HWA.onEnvReady receives along with the result.
     */
    public final Object target;

    /**
     * The target is stored as Object, and its type is checked only when onSuccess runs.
     */
    public PhoneEnvCallbackKinds(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // Casts the target to Function1 and the result to IsEnvReadyResult; either mismatch throws
        // ClassCastException.
        HWA.onEnvReady((Function1) target, (IsEnvReadyResult) result);
    }
}
