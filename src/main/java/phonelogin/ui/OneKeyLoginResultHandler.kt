/*
 * Handles the one-key login response. A message code of 200 reports success through
 * PhoneLoginHelper.mPlCallback, and any other outcome reports failure and opens the note login
 * page. Both paths close the one-key login page afterwards.
 */
package phonelogin.ui

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import phone.onekeylogin.OneKeyLoginManager

internal class OneKeyLoginResultHandler : (OneKeyLoginResultBean?) -> Unit {
    private val activity: Activity?

    constructor(activity: Activity?) {
        this.activity = activity
    }

    override fun invoke(resultBean: OneKeyLoginResultBean?) {
        LogUtil.log("成功 = $resultBean} ")

        val itMsg = resultBean?.message
        // A null result or a null message fails this check and goes to the failure branch.
        if (itMsg?.code == 200) {
            LogUtil.logTag("PhoneLoginHelper", "onTokenSuccess onSuccess and refresh")

            // 登录成功
            PhoneLoginHelper.mPlCallback?.onSuccess("one_key_login")

            OneKeyLoginManager.authHelper?.quitLoginPage()
        } else {
            // errorCode is set only when a message came back. Without one, the failure is reported
            // as a network error with code -1.
            var errorCode: String? = null
            if (resultBean != null && itMsg != null) {
                errorCode = itMsg.code.toString()
            }
            if (errorCode != null) {
                LogUtil.logTag(
                    "PhoneLoginHelper",
                    "onTokenSuccess onSuccess fail " + resultBean?.message
                )
                // A null messageInfo is passed as the text "null", because toString is called on
                // it.
                PhoneLoginHelper.mPlCallback?.onFail(
                    "one_key_login",
                    resultBean?.message?.code.toString(),
                    resultBean?.message?.messageInfo.toString(),
                    ""
                )
            } else {
                LogUtil.logTag("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")

                PhoneLoginHelper.mPlCallback?.onFail("one_key_login", "-1", "-1", "net_err")
            }
            // Every failure opens the note login page with the given activity before the one-key
            // page is quit.
            PlNoteLoginActivity.openLoginPage(activity, 4)
            OneKeyLoginManager.authListener
            OneKeyLoginManager.authHelper?.quitLoginPage()
        }
    }
}
