/*
 * Sends events to Umeng's MobclickAgent and logs each one under tag UM. App key, channel and
 * message secret come from Reporter2.reportConfig. init only pre-initializes, initialize does the
 * full setup with automatic page collection, and flush does nothing.
 */
package app.telemetry

import android.app.Application
import android.content.Context
import app.analytics.ReportChannel
import app.analytics.ReportConfig
import app.analytics.Reporter2
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UmengAnalytics : ReportChannel {
    override fun init(context: Context) {
        // This is pre-initialization only; the full UMConfigure.init call happens in initialize.
        UMConfigure.preInit(context, Reporter2.reportConfig.umAppKey, Reporter2.reportConfig.umChannel)
    }

    /**
     * Enabled when bit 1 is set: mask 2 or 3 gives true, mask 1 gives false.
     */
    override fun isEnabled(mask: Int): Boolean = (mask and 2) != 0

    override fun initialize(context: Application, config: ReportConfig) {
        val appContext = context.applicationContext
        UMConfigure.init(
            appContext,
            Reporter2.reportConfig.umAppKey,
            Reporter2.reportConfig.umChannel,
            UMConfigure.DEVICE_TYPE_PHONE,
            Reporter2.reportConfig.umMessageSecret,
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        // SDK logging follows the same Reporter2.enabled flag that controls stack-trace printing
        // elsewhere.
        if (Reporter2.enabled) UMConfigure.setLogEnabled(true)
    }

    override fun reportEvent(context: Context, key: String) {
        MobclickAgent.onEvent(context.applicationContext, key)
        ReportChannel.EventLogger.logEvent("UM", key, null)
    }

    override fun flush(context: Context) {}

    override fun reportEventWithParams(
        context: Context,
        key: String,
        paramMap: Map<String, String>,
    ) {
        MobclickAgent.onEvent(context.applicationContext, key, paramMap)
        ReportChannel.EventLogger.logEvent("UM", key, paramMap)
    }
}
