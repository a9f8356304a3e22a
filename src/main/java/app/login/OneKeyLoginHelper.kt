/*
 * Handles both callbacks of the one-key login token SDK through one shared instance that serves as
 * the TokenResultListener. A failure reply is parsed and sent to PhoneLoginHelper's callback as a
 * cancel, a one-key failure or a phone failure. Every failure path except the cancel then opens
 * PlNoteLoginActivity with the argument 4. A success reply either marks OneKeyLoginManager as
 * initialized or, once a token arrives, stores it and starts the server login coroutine. The
 * initialized flag set on success decides which failure callback runs later, and the failure path
 * always resets it.
 */
package app.login

import android.app.Activity
import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import login.callback.PhoneLoginApi
import phone.onekeylogin.OneKeyLoginManager
import phonelogin.ui.AppLog2
import phonelogin.ui.CoroutineErrorHandler
import phonelogin.ui.LoginCallbackSet
import phonelogin.ui.OneKeyLoginCoroutine
import phonelogin.ui.OneKeyLoginResultHandler
import phonelogin.ui.resultDispatcher
import phonelogin.ui.ShowPriceCallback
import phonelogin.util.TokenReader

class OneKeyLoginHelper : TokenResultListener {

    /**
     * Must hold an Activity or be null before either callback fires, because both callbacks cast
     * it to Activity and pass it to the fallback page and the result handlers.
     */
    var context: Context? = null

    companion object {
        private var instance: OneKeyLoginHelper? = null
        /**
         * Built on first access and returned unchanged afterwards, so every caller also shares the
         * same context field.
         */
        val INSTANCE: OneKeyLoginHelper get() {
            if (instance == null) {
                instance = OneKeyLoginHelper()
            }
            return instance!!
        }
    }

    fun readToken(): String = TokenReader.read(null, context)

    /**
     * 获取tokenFailed回调
     */
    override fun onTokenFailed(s: String) {
        val activity = context as Activity?
        AppLog2.error("PhoneLoginHelper", "onTokenFailed：$s")
        // 隐藏Loading
        OneKeyLoginManager.authHelper?.hideLoginLoading()
        try {
            val tokenRet: TokenRet? = TokenRet.fromJson(s)

            // Code 700000 only reports onCancel; it neither picks a failure callback nor opens the
            // fallback page.
            if ("700000" == tokenRet?.code) {
                PhoneLoginHelper.mPlCallback?.onCancel(
                    "one_key_login"
                )
            } else {
                // True only if an earlier success reply carried 600001. For example, code 600011
                // after that gives onOneKeyFailed("one_key_login", "600011", "600011", msg), and
                // otherwise onPhoneFailed("600011", msg); a missing code falls back to "-2".
                if (OneKeyLoginManager.isInitialized) {
                    PhoneLoginHelper.mPlCallback?.onOneKeyFailed(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onPhoneFailed(
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                }
                PlNoteLoginActivity.launch(activity, 4)
            }
        } catch (e: Exception) {
            // A reply that cannot be parsed leads to the same fallback page as an ordinary
            // failure.
            e.printStackTrace()
            AppLog2.error(
                "PhoneLoginHelper",
                "onTokenFailed catch Exception：" + e.message
            )
            PlNoteLoginActivity.launch(activity, 4)
        }
        // Runs on every outcome, the cancel included, so the next attempt starts uninitialized,
        // with the auth page closed and this listener detached.
        OneKeyLoginManager.isInitialized = false
        OneKeyLoginManager.authHelper?.quitLoginPage()
        OneKeyLoginManager.authHelper?.setAuthListener(null)
    }

    /**
     * 获取tokenSuccess回调
     */
    override fun onTokenSuccess(s: String) {
        val activity = context as Activity?
        try {
            val tokenRet = TokenRet.fromJson(s)
            AppLog2.debug(
                "PhoneLoginHelper",
                "tokenRet " + tokenRet.msg + " " + tokenRet.code
            )
            // 600001 only sets the flag that onTokenFailed reads; no token is present yet.
            if ("600001" == tokenRet.code) {
                PhoneLoginHelper.mPlCallback
                AppLog2.info("唤起授权页成功：$s")
                OneKeyLoginManager.isInitialized = true
            }
            // The token is kept in OneKeyLoginManager.pendingNumber and also copied into the
            // request body as accessToken.
            if ("600000" == tokenRet.code) {
                AppLog2.info("获取token成功")
                OneKeyLoginManager.pendingNumber = tokenRet.token

                // 请求自己的接口
                val body = OneKeyLoginRequestBean()
                body.accessToken = OneKeyLoginManager.pendingNumber

                val retrofit = PhoneLoginHelper.mRetrofit
                val phoneApi: PhoneLoginApi? = retrofit?.create(PhoneLoginApi::class.java)
                // Without a Retrofit instance no request is made, but the listener is still
                // detached below.
                if (phoneApi != null) {
                    val callbacks = LoginCallbackSet()
                    callbacks.successHandler = OneKeyLoginCoroutine(
                        phoneApi,
                        body
                    )
                    callbacks.cancelHandler = OneKeyLoginResultHandler(activity)
                    callbacks.errorHandler = ShowPriceCallback(0, activity)
                    // Runs in a fresh MainScope with CoroutineErrorHandler(callbacks) added to its
                    // context, and resultDispatcher on the main dispatcher drives the success,
                    // cancel and error handlers.
                    MainScope().launch(
                        context = CoroutineErrorHandler(callbacks),
                        block = { resultDispatcher(Dispatchers.Main, callbacks) }
                    )
                }
                // Detached only for 600000; other codes keep this listener for further replies.
                OneKeyLoginManager.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            AppLog2.error(
                "PhoneLoginHelper",
                "onTokenSuccess catch Exception " + e.message
            )
            e.printStackTrace()
            // Any exception while parsing or starting the request sends the user to the fallback
            // page, and the listener may stay attached in that case.
            PlNoteLoginActivity.launch(activity, 4)
        }
    }
}
