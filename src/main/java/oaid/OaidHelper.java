package oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.oaid.OaidCallback;
import app.report.ReportLogger;
import com.tools.pay.PayCore;

/**
 * Reads the OAID off the main thread (ReportLogger's system provider lookup) and hands it, or ""
 * where there is none, to the callback on the main thread.
 */
public final class OaidHelper {
    /** The OAID the pay SDK was given; no OAID service is present, so none is fetched. */
    public static String getOaid(Context context) {
        return PayCore.oaid;
    }

    public static void fetchOaid(Context context, OaidCallback callback) {
        // The application context, so the background thread holds no activity.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            String oaid = new ReportLogger().getOaid(app);
            // Null becomes "", so the callback never receives null.
            final String value = oaid == null ? "" : oaid;
            // Delivered on the main thread whatever thread the lookup ran on.
            new Handler(Looper.getMainLooper()).post(() -> callback.onGetOaid(value));
        }, "oaid").start();
    }
}
