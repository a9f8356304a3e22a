package phonelogin.ui

import android.os.Bundle
import kotlin.coroutines.cancellation.CancellationException
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import login.callback.PhoneLoginApi

public class VerifyLoginSuspendAction(

    public val frag: PlPhoneInputFrag,
    public val it: String,
    public val extraPhone: String,
) {
    /**
     * Requests an SMS code for the entered phone number. Loading is hidden at the end, because
     * every failure path other than cancellation is caught or branched rather than thrown.
     */
    public suspend operator fun invoke() {
        frag.showLoading()
        val bean1 = OneKeyLoginRequestBean()
        bean1.phoneNumber = it
        AppLog2.log("PhoneLoginHelper",
                "phone-get-verify:".plus(bean1.phoneNumber))
        // Any exception other than cancellation, or a missing Retrofit instance, gives a null bean, which is reported as a
        // network error below.
        val bean =
                try {
                    PhoneLoginHelper.mRetrofit?.create(PhoneLoginApi::class.java)?.sendSmsCode(
                            PhoneLoginHelper.params.pkg,
                            PhoneLoginHelper.params.tk, "android",
                            8, bean1)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
        AppLog2.log("PhoneLoginHelper",
                "phone-getVerifyResultCode:".plus(bean?.message?.code ?: -100))
        if (bean == null || bean.message == null) {
            Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
            PhoneLoginHelper.mPlCallback?.onError("-1",
                    "-1", "net_err")
        } else {
            val message = bean.message
            val code = message?.code
            // Only 200 counts as success. Every other code, including a missing one, goes to the
            // error branch and is reported through onError.
            if (code == 200) {
                Toast.makeText(frag.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                val callback = PhoneLoginHelper.mPlCallback
                // Navigation failures, such as the fragment no longer being attached to a nav
                // host, are swallowed so that hideLoading still runs.
                try {
                    val actor1 = frag.findNavController()
                    val args1 = Bundle()
                    args1.putString("extra_phone", extraPhone)
                    actor1.navigate(R.id.pn_power_to_target_survey, args1)
                } catch (e: Exception) {
                }
            } else {
                PhoneLoginHelper.mPlCallback?.onError(code.toString(),
                        message?.messageInfo ?: "", "")
                if (code == 401) {
                    // H4002: a new code was requested too soon after the last one
                    if (message?.messageInfo == "H4002") {
                        Toast.makeText(frag.requireContext(), R.string.str_pl_verify_time_space_short_text, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                    }

                } else {
                    Toast.makeText(frag.requireContext(), R.string.str_pl_verify_fail, Toast.LENGTH_SHORT).show()
                }
            }
        }
        frag.hideLoading()
    }
}
