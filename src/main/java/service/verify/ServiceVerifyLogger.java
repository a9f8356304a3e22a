/*
 * Sends error, info and warning messages either to the AppGallery log adaptor or to
 * android.util.Log. The choice is made once, when the class loads: the static block probes for the
 * adaptor class and stores the result on the single shared instance. Every later call branches on
 * that flag and never retries the lookup.
 */
package service.verify;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

//日志辅助类，接入AppGallery日志系统
public final class ServiceVerifyLogger {
    public static final ServiceVerifyLogger INSTANCE;
    // true when the AppGallery log library is on the classpath; otherwise android.util.Log is used
    public boolean useAppLog;
    /**
     * Hands the exception, tag and message to whichever backend is active.
     */
    public final void logErrorWithException(Exception exception, String tag, String message) {
        if (this.useAppLog) {
            ServiceVerifyLogAdaptor.INSTANCE.e(tag, message, exception);
        } else {
            Log.e(tag, message, exception);
        }
    }

    public final void logError(String tag, String message) {
        if (this.useAppLog) {
            ServiceVerifyLogAdaptor.INSTANCE.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public final void logInfo(String tag, String message) {
        if (this.useAppLog) {
            ServiceVerifyLogAdaptor.INSTANCE.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    /**
     * Uses the fixed tag X509CertUtil at warning level on both backends.
     */
    public final void logCertWarning(String message) {
        if (this.useAppLog) {
            ServiceVerifyLogAdaptor.INSTANCE.w("X509CertUtil", message);
        } else {
            Log.w("X509CertUtil", message);
        }
    }
    static {
        ServiceVerifyLogger serviceVerifyLogger = new ServiceVerifyLogger();
        try {
            // Only checks that the class can be loaded; if it is missing, ClassNotFoundException
            // selects the android.util.Log fallback.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            serviceVerifyLogger.useAppLog = true;
        } catch (ClassNotFoundException e) {
            serviceVerifyLogger.useAppLog = false;
        }
        // Published only after the flag is set, so callers always see a settled backend choice.
        INSTANCE = serviceVerifyLogger;
    }
}
