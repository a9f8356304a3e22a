/*
 * Function object that returns the device model string from Build.MODEL.
 */
package phonelogin.ui

import android.os.Build

object DeviceModelGetter : Function0<String> {
    override fun invoke(): String {
        // 获取设备型号
        return Build.MODEL
    }
}
