package app.telemetry

import report.sdk.core.BaseLoader

/**
 * Deferred action: kind 0 stops the shake detection of an [InternalAnalytics],
 * any other kind finishes a [BaseLoader].
 */
internal class DelayedTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {
    /**
     * Any kind other than 0 casts target to BaseLoader, so a wrong target type fails with
     * ClassCastException when the handler runs it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val telemetry = target as InternalAnalytics
                // A null detector means flush never created one, so there is nothing to
                // unregister.
                telemetry.shakeDetector?.let { sensor ->
                    sensor.sensorManager!!.unregisterListener(sensor)
                    sensor.listener = null
                }
            }
            else -> {
                (target as BaseLoader).retryLoad(true)
            }
        }
    }
}
