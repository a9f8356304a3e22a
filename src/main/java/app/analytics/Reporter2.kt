package app.analytics

import android.app.Application
import android.content.Context
import app.telemetry.InternalAnalytics
import app.telemetry.UmengAnalytics

object Reporter2 {
    lateinit var reportConfig: ReportConfig
    var appContext: Context?=null
    var enabled = false

    private val channels: MutableList<ReportChannel> by lazy {
        mutableListOf<ReportChannel>()
    }

    /**
     * Channels are added once on first access of the object; every event goes to each channel
     * whose isEnabled accepts the level.
     */
    init {
        channels.add(InternalAnalytics())
        channels.add(UmengAnalytics())
    }

    /**
     * Called once from the app's start: keeps the context and config (enabled = log switch), then
     * initialises each channel (Umeng pre-init and init).
     */
    fun init(application: Application, config: ReportConfig) {
        appContext = application
        reportConfig = config
        enabled = config.logEnable
        channels.forEach { it.init(application); it.initialize(application, config) }
    }

    /** Each channel's flush: the internal channel reports start, shake and battery events. */
    fun flush(context: Context) {
        channels.forEach { it.flush(context) }
    }

    fun reportSimpleEvent(key: String) {
        // Simple and single-parameter events both dispatch at level 2.
        dispatchEvent(key, null, 2)
    }

    fun reportEventWithParam(key:String,params:String,value:String){
        dispatchEvent(key, mapOf(params to value),2)
    }

    @JvmStatic
    fun dispatchEvent(key: String, params: Map<String, String>?, dispatchLevel: Int) {
        // Events are dropped silently until appContext is set.
        val context = appContext?.applicationContext?:return
        channels.forEach { channel ->
            if (channel?.isEnabled(dispatchLevel) == true) {
                if (params == null) channel.reportEvent(context, key)
                else channel.reportEventWithParams(context, key, params)
            }
        }
    }
}
