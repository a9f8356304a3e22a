/*
 * Captures the activity, product id, request code, parameter map and result function at
 * construction. It then hands them, with the successful PurchaseIntentResult, to
 * HWA.onPurchaseIntentResult.
 */
package app.insets;

import tasks.SuccessListener;

import android.app.Activity;

import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.tools.pay.platform.HWA;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * 华为支付购买意图成功回调。
 */
public final class PurchaseSuccessCallback implements SuccessListener {
    public final Activity activity;
    public final Function1 callback;
    public final String productId;
    public final int requestCode;
    public final Map params;

    public PurchaseSuccessCallback(Activity activity, String productId, int requestCode, Map params, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
        this.productId = productId;
        this.requestCode = requestCode;
        this.params = params;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to PurchaseIntentResult, so this listener must only be attached to a
        // task yielding that type.
        HWA.onPurchaseIntentResult(activity, callback, productId, requestCode, params, (PurchaseIntentResult) result);
    }
}
