package config

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings file ("ai_write_config"): VipChecker is one, read by the pages through
 * prefs()/sharedPreferences.
 */
abstract class AiWriteConfig {
    abstract val context: Context

    /**
     * Fetched on every access; MODE_PRIVATE keeps the file readable by this app only.
     */
    val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences("ai_write_config", Context.MODE_PRIVATE)

    fun prefs(): SharedPreferences = sharedPreferences

    fun putString(key: String, value: String) = prefs().edit().putString(key, value).apply()
}
