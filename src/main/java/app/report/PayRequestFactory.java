/*
 * Builds a PayRequest from the current time, the token read by OneKeyLoginHelper and a stored
 * sequence number. If that fails, it falls back to a request with zero time, an empty token and
 * sequence 0, and returns null if the fallback fails too.
 */
package app.report;

import android.content.Context;

import app.login.OneKeyLoginHelper;
import app.request.PayRequest;
import app.request.RequestOptions;
import app.request.TokenHolder;
import app.stat.EventLogger;

public final class PayRequestFactory {
    public static PayRequest createPayRequest() {
        PayRequest request;
        try {
            long now = System.currentTimeMillis();
            String aliToken = OneKeyLoginHelper.getInstance().readToken();
            TokenHolder info = new TokenHolder(aliToken);
            Context ctx = OneKeyLoginHelper.getInstance().context;
            long seq;
            synchronized (EventLogger.SeqStore.class) {
                seq = EventLogger.seqStore.getSequence(ctx, "alipay_cashier_ap_seq_v");
            }
            // The short cast keeps the low 16 bits, so a sequence of 70000 becomes 4464.
            request = PayRequest.create("", now, info, (short) seq, new RequestOptions());
        } catch (Exception e1) {
            try {
                request = PayRequest.create("", 0L, new TokenHolder(""), (short) 0, new RequestOptions());
            } catch (Exception e2) {
                request = null;
            }
        }
        return request;
    }
}
