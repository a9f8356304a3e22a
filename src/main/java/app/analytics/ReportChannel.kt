/*
 * Defines the operations each reporting channel provides, and a logger that writes reported events
 * to the log while reporting's log switch is on.
 */
package app.analytics

import android.app.Application
import android.content.Context
import app.log.ReportLog

interface ReportChannel {

    fun initialize(application: Application, config: ReportConfig)

    fun init(context: Context)

    /**
     * A channel returning false for the given level gets none of that dispatch's events.
     */
    fun isEnabled(dispatchLevel: Int): Boolean

    fun reportEvent(context: Context, key: String)

    fun reportEventWithParams(context: Context, key: String, params: Map<String, String>)

    fun flush(context: Context)

    object EventLogger {
        fun logEvent(subTag: String, key: String, params: Map<String, String>?) {
            // Reporter2.enabled comes from the config's log switch and stays false until
            // Reporter2.init runs.
            if (Reporter2.enabled) {
                // A null or empty map logs one line with the key only; otherwise one line is
                // logged per parameter entry.
                if (params.isNullOrEmpty()) {
                    ReportLog.logInfo("report event $subTag", "key:$key")
                } else {
                    params.forEach { entry ->
                        ReportLog.logInfo(
                            "report event $subTag",
                            "key:$key,param:${entry.key},value:${entry.value}"
                        )
                    }
                }
            }
        }
    }
}
