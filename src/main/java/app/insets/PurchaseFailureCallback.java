/*
 * Adapts a stored Kotlin function to the failure listener, forwarding it with each failure
 * exception to HWA.onPurchaseFailure.
 */
package app.insets;

import tasks.FailureListener;

import com.tools.pay.platform.HWA;

import kotlin.jvm.functions.Function1;

/**
 * 支付失败回调。
 */
public final class PurchaseFailureCallback implements FailureListener, dispatch.Dispatcher.Callback {
    public final Object callback;

    public PurchaseFailureCallback(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        // A callback that is not a Function1 throws ClassCastException here.
        HWA.onPurchaseFailure((Function1) callback, e);
    }
}
