/*
 * Forwards every call to AppLog2, so the same isLogPrint check applies.
 */
package phonelogin.ui

/**
 * Second name of the login module's log (see AppLog2).
 */
object LogUtil {
    /**
     * Holds the AppLog2 object itself, so the first read does no work.
     */
    @JvmField val logger: Lazy<AppLog2> = lazy { AppLog2 }

    @JvmStatic fun log(msg: String) = AppLog2.log(msg)
    @JvmStatic fun log(tag: String, msg: String) = AppLog2.log(tag, msg)
    @JvmStatic fun logTag(tag: String, msg: String) = AppLog2.log(tag, msg)
    @JvmStatic fun debug(tag: String, msg: String) = AppLog2.debug(tag, msg)
}

/**
 * A top-level form of LogUtil.log.
 */
fun log(tag: String, msg: String) = AppLog2.log(tag, msg)
