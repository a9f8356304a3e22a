/*
 * Reads the battery charge percentage and reports it as a battery_inf event whose battery
 * parameter looks like "85%". InternalAnalytics.flush starts it on its own thread.
 */
package app.telemetry

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.analytics.Reporter2

internal class BatteryReportTask(
    @JvmField val analytics: InternalAnalytics,
    @JvmField val context: Context,
) : Runnable {
    override fun run() {
        val params: MutableMap<String, String> = HashMap()
        val manager = context.getSystemService(BatteryManager::class.java) as BatteryManager
        var level = 0
        try {
            level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            if (level <= 0) {
                // Fall back to the sticky battery broadcast
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val intent = context.applicationContext.registerReceiver(null, filter)
                val base = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                // This scales the raw level to a percent: level 170 with scale 200 gives 85. A
                // missing scale defaults to 1.
                level = base * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1)
            }
        } catch (e: Exception) {
            // Any failure, including a null sticky intent hitting the !!, keeps whatever level
            // held, so the event is still sent.
            if (Reporter2.enabled) e.printStackTrace()
        }
        params["battery"] = StringBuilder().append(level).append('%').toString()
        analytics.reportEventWithParams(context, "battery_inf", params)
    }
}
