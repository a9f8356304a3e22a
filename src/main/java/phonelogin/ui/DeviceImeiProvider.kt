/*
 * Supplies the device IMEI as a string, or an empty string when it cannot be read.
 */
package phonelogin.ui

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

internal object DeviceImeiProvider {
    val instance: () -> String = {
        var deviceImei: String = ""
        try {
            // A read is attempted only below Android Q, through reflection. Any exception is
            // swallowed and leaves the empty value, such as a null application or a null result
            // failing its cast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // getImei
                val telephonyManager: TelephonyManager = PhoneLoginHelper.application?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val method = telephonyManager.javaClass.getMethod("getImei")
                val id: String = method.invoke(telephonyManager) as String
                deviceImei = id
            }
        } catch (e: Exception) {

        }

        deviceImei

    }
}
