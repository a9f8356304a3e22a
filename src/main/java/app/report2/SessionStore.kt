package app.report2

import android.content.Context

/** Saves string values into the named preferences file. */
object SessionStore {
    fun save(context: Context, name: String, values: Map<String, String>) {
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        values.forEach { (k, v) -> editor.putString(k, v) }
        // apply returns before the disk write. Keys already in the file but absent from values are
        // kept.
        editor.apply()
    }
}
