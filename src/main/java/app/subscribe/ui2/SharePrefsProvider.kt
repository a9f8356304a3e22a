package app.subscribe.ui2

import com.base.subscribe.sp.SubSharePrefs

/** The one sub_sp preferences file (countdown start times, OAID). */
object SharePrefsProvider {
    /**
     * Synchronized lazy: the prefs object is created once, even under concurrent first access.
     */
    val instance: Lazy<SubSharePrefs> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SubSharePrefsFactory)
}
