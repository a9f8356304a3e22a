/*
 * Gives each subclass instance a private SharedPreferences file, opened from the helper's
 * application when the instance is constructed.
 */
package phonelogin.ui

import android.content.Context
import android.content.SharedPreferences
import com.callaren.phonelogin.PhoneLoginHelper

abstract class DeviceUuidStore {
    val prefs: SharedPreferences = PhoneLoginHelper.application.getSharedPreferences("sp_phone_login_device_uuid", Context.MODE_PRIVATE)
}
