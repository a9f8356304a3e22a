/*
 * Wraps logcat for the login module. Each write method checks PhoneLoginHelper.isLogPrint when it
 * is called, so a change to that flag applies from the next line.
 */
package phonelogin.ui

import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * The login module's log, written to logcat only when PhoneLoginHelper.init asked for log printing.
 */
object AppLog2 {
    private const val TAG = "PhoneLoginHelper"
    /**
     * Built once from LogPrintProvider on first access; the write methods read isLogPrint directly
     * instead.
     */
    @JvmField val enabled: Lazy<Boolean> = lazy(LogPrintProvider)
    /**
     * Uses "\n" when the system property is absent.
     */
    @JvmField val lineSeparator: String = System.getProperty("line.separator") ?: "\n"

    @JvmStatic fun log(msg: String) = log(TAG, msg)
    @JvmStatic fun log(tag: String, msg: String) { if (PhoneLoginHelper.isLogPrint) Log.d(tag, msg) }
    @JvmStatic fun logInfo(tag: String, msg: String) { if (PhoneLoginHelper.isLogPrint) Log.i(tag, msg) }
    @JvmStatic fun info(msg: String) = logInfo(TAG, msg)
    @JvmStatic fun debug(tag: String, msg: String) = log(tag, msg)
    @JvmStatic fun error(tag: String, msg: String) { if (PhoneLoginHelper.isLogPrint) Log.e(tag, msg) }
    @JvmStatic fun e(tag: String, msg: String) = error(tag, msg)
}
