/*
 * Singleton factory that returns a new SubSharePrefs instance each time it is invoked.
 */
package app.subscribe.ui2

import com.base.subscribe.sp.SubSharePrefs

/**
 * 订阅 SharedPreferences 工厂
 */
object SubSharePrefsFactory : () -> SubSharePrefs {

    override fun invoke(): SubSharePrefs {
        return SubSharePrefs()
    }
}
