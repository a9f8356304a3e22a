/*
 * Keeps the user and a countdown value in one private preferences file, with the user stored as
 * Gson JSON.
 */
package app.session

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tools.pay.entity.User
import com.tools.pay.utils.PayUtils

object UserStore {

    private var prefs: SharedPreferences? = null
    val countdownKey = "retain_plan2_countdown"

    /**
     * The first call creates and caches the preferences; later calls return that object whatever
     * context they get.
     */
    fun getPrefs(context: Context): SharedPreferences {
        val existing = prefs
        if (existing != null) return existing
        val created = context.getSharedPreferences("pay_conf", Context.MODE_PRIVATE)
        prefs = created
        return created
    }

    fun getUser(): User? {
        return try {
            // An unset appContext, or stored text Gson cannot parse, is caught here and gives
            // null.
            Gson().fromJson(getPrefs(appContext!!.applicationContext).getString("k_u_if", ""), User::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    fun saveUser(user: User) {
        getPrefs(appContext!!.applicationContext).edit().putString("k_u_if", Gson().toJson(user)).apply()
    }

    fun saveCountdown(value: Long) {
        getPrefs(appContext!!.applicationContext).edit().putLong(countdownKey, value).apply()
    }

    init {
        // The result is not used
        PayUtils.isSupportHuaweiPay()
    }

    /**
     * Must be set before getUser, saveUser or saveCountdown; while it is null, both save methods
     * throw.
     */
    var appContext: Application? = null
}
