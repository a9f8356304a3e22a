/*
 * Opens one private preferences file and writes strings to it in the background through apply; the
 * shared instance is created from the app context on first access and never again.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.talmevan.kitcommon.manager.KitCommManager

/** The chat module's preferences file (the model lists it caches). */
class SharedPrefsHolder(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("kmzs_prefs", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    companion object {
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SharedPrefsHolder(KitCommManager.appContext) }
    }
}
