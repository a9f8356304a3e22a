/*
 * Preloads the one-key login authorization page with a five-second timeout.
 */
package phonelogin.ui

import phone.onekeylogin.OneKeyLoginManager
import picker.PhoneLoginCallback

internal object AccelerateLoginCoroutine {
    /**
     * 加速授权页面
     * 调用 accelerateLoginPage 方法预加载授权页面
     */
    fun accelerateLogin() {
        val authHelper = OneKeyLoginManager.authHelper

        var timeoutMS = 1000 * 5

        // authHelper must already be set on OneKeyLoginManager, or the !! throws here.
        authHelper!!.accelerateLoginPage(timeoutMS, PhoneLoginCallback())
    }

}
