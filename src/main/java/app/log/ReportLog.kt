/*
 * Writes info-level logcat lines under the tag report, formatted as {thread}[subTag] msg, only
 * when debugEnabled is true.
 */
package app.log

import android.util.Log
import app.analytics.Reporter2

object ReportLog {
    /**
     * Read from Reporter2.enabled once, when ReportLog is first initialised.
     */
    @JvmField
    val debugEnabled = Reporter2.enabled

    fun logInfo(subTag: String, msg: String) {
        if (!debugEnabled) return
        val localStringBuffer = StringBuffer()
        localStringBuffer.append("{")
        localStringBuffer.append(Thread.currentThread().name)
        localStringBuffer.append("}[")
        localStringBuffer.append(subTag)
        localStringBuffer.append("] ")
        localStringBuffer.append(msg)
        Log.i("report", localStringBuffer.toString())
    }
}
