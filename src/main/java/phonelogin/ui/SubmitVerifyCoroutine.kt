/*
 * Sends a phone number and SMS code to the login API and reports the outcome through
 * PhoneLoginHelper's callback, with the fragment's loading state shown around the work. Code 200
 * reports success, closes the login page and finishes the activity. Other codes report the
 * server's code and message, and every remaining case reports a net_err error.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CancellationException
import login.callback.PhoneLoginApi
import phone.onekeylogin.OneKeyLoginManager

suspend fun submitVerify(frag: PlVerifyInputFrag, phone: String, code: String){
    frag.showLoading()
    val mRequestBean = OneKeyLoginRequestBean().apply {
        phoneNumber = phone
        verifyCode = code
    }
    // Only the phone number is logged; the verify code is masked.
    log("PhoneLoginHelper", "submitVerify:${mRequestBean.phoneNumber} -- ***")

    // Any exception other than cancellation, or a null Retrofit instance, gives a null result and
    // is handled as a network error below.
    val mResultBean = try {
        val mDataApi = PhoneLoginHelper.mRetrofit?.create(PhoneLoginApi::class.java)
        mDataApi?.login(
            PhoneLoginHelper.params.pkg,
            PhoneLoginHelper.params.tk,
            "android",
            8,
            mRequestBean
        )
    } catch (e: CancellationException) {
        // Rethrowing lets the coroutine stop when its scope is cancelled.
        throw e
    } catch (e: Exception) {
        null
    }
    // -100 is the fallback when there is no result or no message, and it is only written to the
    // log.
    val result = mResultBean?.message?.code ?: -100
    log("PhoneLoginHelper", "checkVerifyCode:$result")
    // This stays false whenever no report reached the callback, which triggers the net_err report
    // below. A response with a null message also ends up there.
    var networkSend = false

    if (mResultBean != null) {
        mResultBean.message?.let { message ->
            when (message.code) {
                200 -> {
                    networkSend = true
                    PhoneLoginHelper.mPlCallback?.onSuccess("sms_login")
                    // Failures here, such as requireActivity throwing because the fragment is
                    // detached, are ignored once success has been reported.
                    try {
                        OneKeyLoginManager.authHelper?.quitLoginPage()
                        frag.requireActivity().finish()
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    // With no callback, networkSend stays false, and the fallback report below
                    // then finds no callback either.
                    PhoneLoginHelper.mPlCallback?.let {
                        networkSend = true
                        it.onError(
                            "sms_login", "" + message.code, "" + message.messageInfo, "")
                    }
                }
            }
        }
    }

    if (!networkSend) {
        PhoneLoginHelper.mPlCallback?.onError(
            "sms_login",
            "-1",
            "-1",
            "net_err"
        )
    }

    frag.hideLoading()
}
