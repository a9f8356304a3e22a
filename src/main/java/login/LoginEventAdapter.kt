/*
 * Gives LoginCallback empty bodies for its page, click, cancel, error and token events so
 * subclasses override only what they use, and offers a static reflective reader for Android system
 * properties.
 */
package login

import login.callback.LoginCallback

open class LoginEventAdapter : LoginCallback {

    companion object {
        // Reads a system property through reflection; returns "" when it cannot be read.
        @JvmStatic
        fun getSystemProperty(key: String): String {
            // Stays empty unless the reflective call succeeds; any exception leaves it empty.
            var result = ""
            try {
                val c = Class.forName("android.os.SystemProperties")
                val method = c.getMethod("get", String::class.java, String::class.java)
                // The static get ignores the Class receiver; the second argument is the default
                // for unset keys.
                result = method.invoke(c, key, "") as String
            } catch (e: Exception) {
            }
            return result
        }
    }

    override fun onLoginStart(type: String) {}

    override fun onLoginCancel(type: String) {}

    override fun onPageShow(type: String) {}

    override fun onSdkError(code: String, msg: String) {}

    override fun onPageClose(type: String) {}

    override fun onLoginClick(type: String) {}

    override fun onTokenFail(code: String, reason: String, msg: String) {}
}
