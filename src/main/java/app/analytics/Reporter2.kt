package app.analytics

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
