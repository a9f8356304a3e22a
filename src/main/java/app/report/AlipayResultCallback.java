/*
 * Receives the Alipay result callback, builds a string from the code, message and extra through
 * ResultBuilder, stores it on the owner and releases a latch.
 */
package app.report;

import app.result.ResultBuilder;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

public final class AlipayResultCallback implements AlipayResultActivity.a_2 {

    public final BackClickListener owner;
    public final CountDownLatch latch;

    public AlipayResultCallback(BackClickListener owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public final void a(final int resultCode, final String message, final String extra) {
        String callbackUrl = ResultBuilder.build(resultCode, message, extra);
        // Stored before countDown so a thread returning from latch.await() reads the new
        // payResult.
        owner.payResult = callbackUrl;
        latch.countDown();
    }
}
