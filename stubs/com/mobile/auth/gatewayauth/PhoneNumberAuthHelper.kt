/*
 * Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (a sign-in service that is not served), with
 * the members the app calls. It reads the device's number from [testNumber], which only a test sets; with no
 * number it answers as a device without a mobile network does (no token). With a number it shows the one-key
 * page the app configured (its XML layout and delegate, the masked number, the agreement links, the checkbox
 * and the login button) as a dialog over the activity, and hands back a token for that number when the user
 * agrees and taps login. Result codes are the SDK's: 600000 token, 600001 page shown, 600024 environment
 * usable, 600008 no mobile network, 700000 page cancelled; UI events 700000-700004 go to the click listener.
 */
package com.mobile.auth.gatewayauth

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.auth.gatewayauth.model.TokenRet
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private val context: Context, private var tokenListener: TokenResultListener?) {

    class Reporter { var enabled = false; fun setLoggerEnable(enable: Boolean) { enabled = enable } }

    val reporter = Reporter()
    var sdkInfo: String? = null
        private set
    private var uiClickListener: AuthUIControlClickListener? = null
    private val xmlConfigs = mutableListOf<AuthRegisterXmlConfig>()
    private var uiConfig: AuthUIConfig? = null
    var page: Dialog? = null
        private set

    fun setAuthSDKInfo(key: String) { sdkInfo = key }
    fun setAuthListener(listener: TokenResultListener?) { tokenListener = listener }
    fun setUIClickListener(listener: AuthUIControlClickListener) { uiClickListener = listener }
    fun addAuthRegisterXmlConfig(config: AuthRegisterXmlConfig) { xmlConfigs += config }
    fun removeAuthRegisterXmlConfig() = xmlConfigs.clear()
    /**
     * Empty here; in the SDK these remove the custom views registered on the page.
     */
    fun removeAuthRegisterViewConfig() {}
    fun removePrivacyAuthRegisterViewConfig() {}
    fun removePrivacyRegisterXmlConfig() {}
    fun setAuthUIConfig(config: AuthUIConfig) { uiConfig = config }
    fun hideLoginLoading() {}

    /**
     * Ignores type, which the SDK uses to pick the service to check.
     */
    fun checkEnvAvailable(type: Int) {
        if (testNumber == null) tokenListener?.onTokenFailed(ret("600008", "no mobile network"))
        else tokenListener?.onTokenSuccess(ret("600024", "environment usable"))
    }

    fun accelerateLoginPage(timeout: Int, listener: PreLoginResultListener) {
        // Always names cmcc; the SDK reports the SIM's carrier.
        if (testNumber == null) listener.onTokenFailed("cmcc", "no mobile network") else listener.onTokenSuccess("cmcc")
    }

    /**
     * Ignores timeout; the page waits on the user.
     */
    fun getLoginToken(context: Context, timeout: Int) {
        val number = testNumber ?: return tokenListener?.onTokenFailed(ret("600008", "no mobile network")) ?: Unit
        val config = uiConfig ?: AuthUIConfig.Builder().create()
        val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        box.addView(TextView(context).apply { text = number.replaceRange(3, 7, "****"); tag = "standin_number" })
        for (xml in xmlConfigs) {
            val view = LayoutInflater.from(context).inflate(xml.layoutId, box, false)
            box.addView(view)
            xml.delegate?.rootView = view
            xml.delegate?.onViewCreated(view)
        }
        val check = CheckBox(context).apply { isChecked = config.privacyState; tag = "standin_privacy" }
        check.setOnCheckedChangeListener { _, checked -> click("700003", JSONObject().put("isChecked", checked)) }
        box.addView(check)
        for (link in listOfNotNull(config.privacyOne, config.privacyTwo)) box.addView(TextView(context).apply {
            text = link.first
            setOnClickListener { click("700004", JSONObject().put("name", link.first).put("url", link.second)) }
        })
        box.addView(Button(context).apply {
            text = config.logBtnText
            tag = "standin_login"
            setOnClickListener {
                click("700002", JSONObject().put("isChecked", check.isChecked))
                if (check.isChecked) tokenListener?.onTokenSuccess(ret("600000", "token ok", tokenFor(number)))
            }
        })
        page = Dialog(context).apply {
            setContentView(box)
            setOnCancelListener {
                click("700000", null)
                tokenListener?.onTokenFailed(ret("700000", "user cancelled"))
            }
            show()
        }
        tokenListener?.onTokenSuccess(ret("600001", "page shown"))
    }

    fun quitLoginPage() {
        page?.setOnCancelListener(null)
        page?.dismiss()
        page = null
    }

    private fun click(code: String, json: JSONObject?) = uiClickListener?.onClick(code, context, json?.toString())

    private fun ret(code: String, msg: String, token: String? = null) =
        TokenRet().also { it.code = code; it.msg = msg; it.token = token }.toJsonString()

    companion object {
        /** The device's mobile number; null (no SIM / no mobile network) unless a test sets it. */
        @JvmStatic var testNumber: String? = null
        private var instance: PhoneNumberAuthHelper? = null

        /** The token the stand-in hands back for a number; the login stand-in server reads the number from it. */
        @JvmStatic fun tokenFor(number: String) = "standin-onekey-$number"

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper =
            (instance ?: PhoneNumberAuthHelper(context.applicationContext, listener).also { instance = it })
                .also { it.tokenListener = listener }
    }
}
