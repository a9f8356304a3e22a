/*
 * Sends events to AnalyticsConfig only in the main process, and always to EventLogger under tag
 * xh. flush sends a start event and registers the accelerometer shake detector with a
 * ShakeCallback. It then posts a DelayedTask that unregisters the detector after 60 seconds and
 * starts a BatteryReportTask thread. ShakeCallback and DelayedTask both read shakeDetector to
 * unregister it.
 */
package app.telemetry

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import app.analytics.ReportChannel
import app.analytics.ReportConfig
import motion.ShakeDetector
import report.sdk.core.AnalyticsConfig
import report.sdk.core.AnalyticsGate

internal class InternalAnalytics : ReportChannel {
    @JvmField
    var shakeDetector: ShakeDetector? = null

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one.
     */
    @JvmField
    val handler = Handler()

    override fun init(context: Context) {}

    /**
     * Enabled when bit 0 is set: mask 3 gives true, mask 2 gives false.
     */
    override fun isEnabled(mask: Int): Boolean = (mask and 1) != 0

    override fun initialize(context: Application, config: ReportConfig) {}

    override fun reportEvent(context: Context, key: String) {
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent(key, null, false)
        }
        ReportChannel.EventLogger.logEvent("xh", key, null)
    }

    override fun flush(context: Context) {
        reportEvent(context, "start")
        // The detector is created once and reused across flush calls, while its listener is
        // replaced each time.
        if (shakeDetector == null) shakeDetector = ShakeDetector(context)
        val detector = shakeDetector
        if (detector != null) {
            detector.listener = ShakeCallback(this, context)
        }
        if (detector != null) {
            detector.sensorManager = detector.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            if (detector.sensorManager != null) {
                detector.sensor = detector.sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            }
            if (detector.sensor != null) {
                detector.sensorManager!!.registerListener(detector, detector.sensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
        // After 60000 ms, DelayedTask kind 0 unregisters the detector if no shake has done so
        // first.
        handler.postDelayed(DelayedTask(0, this), 60000L)
        Thread(BatteryReportTask(this, context)).start()
    }

    override fun reportEventWithParams(
        context: Context,
        key: String,
        paramMap: Map<String, String>,
    ) {
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())) {
            AnalyticsConfig.onEvent(key, paramMap, false)
        }
        ReportChannel.EventLogger.logEvent("xh", key, paramMap)
    }
}
