package attribution

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import callback.AttributionCallback

/** Install attribution for the pay SDK: without an OAID the device's Android id identifies it. */
object AttributionStarter {
    /**
     * ANDROID_ID can come back null; orEmpty turns that into an empty string.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    @JvmStatic
    fun start(context: Context, callback: AttributionCallback) {
        // Even an empty id is passed on; the callback ignores empty ids.
        callback.onDeviceId(getDeviceId(context))
    }
}
