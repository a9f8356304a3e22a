/*
 * Turns accelerometer-style readings into onShake calls by comparing each sampled x, y, z with the
 * last sample and scaling the change by elapsed time. sensorManager and sensor are only held here,
 * and nothing in this class registers for events.
 */
package motion

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector(val context: Context): SensorEventListener {

    var sensorManager: SensorManager? = null

    var sensor: Sensor? = null

    var listener: OnShakeListener? = null
    //上次x,y,z坐标值，初始为0
    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f
    var lastTime = 0L

    interface OnShakeListener {
        fun onShake()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        //检测间隔
        val durationTime = currentTime - lastTime
        // Events under 50 ms after the last handled one are dropped without updating the stored
        // values.
        if (durationTime < 50) {
            return
        }
        lastTime = currentTime
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ
        lastX = x
        lastY = y
        lastZ = z
        // With 100 ms elapsed, a combined change of 50 gives 50 / 100 * 10000 = 5000, just enough
        // to fire. The first event compares against zeros over a huge interval, so it gives almost
        // no speed.
        val speed = Math.sqrt((deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)).toDouble()) /
                durationTime * 10000
        if (speed >= 5000) {
            listener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }
}
