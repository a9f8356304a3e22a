/*
 * Reports a shake_inf event on a shake, then unregisters the shared detector and clears its
 * listener, so later shakes send nothing until flush registers it again.
 */
package app.telemetry

import android.content.Context
import motion.ShakeDetector

internal class ShakeCallback(
    @JvmField val analytics: InternalAnalytics,
    @JvmField val context: Context,
) : ShakeDetector.OnShakeListener {
    override fun onShake() {
        val params: MutableMap<String, String> = HashMap()
        params["shake"] = "has_shake"
        analytics.reportEventWithParams(context, "shake_inf", params)
        val detector = analytics.shakeDetector
        if (detector != null) {
            detector.sensorManager!!.unregisterListener(detector)
            detector.listener = null
        }
    }
}
