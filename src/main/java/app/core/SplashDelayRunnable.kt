/*
 * When run, moves the splash activity on to the home screen through jumpToHome.
 */
package app.core

import com.draritia.genie.SplashActivity

class SplashDelayRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        // 延迟时间到，自动跳转到首页
        activity.jumpToHome()
    }
}
