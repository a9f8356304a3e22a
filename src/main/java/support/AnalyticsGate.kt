/*
 * Wraps the request in the fragment's loading state; the code in the reply decides both what is
 * reported to the login callback and which toast is shown.
 */
package support

import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import login.callback.PhoneLoginApi

/**
 * Resend of the SMS code from the code page: asks the login server for a new code (type 8) and, when it
 * is sent, runs the countdown again; failures are reported as on the phone page.
 */
class AnalyticsGate(private val frag: PlVerifyInputFrag, private val entry: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        frag.showLoading()
        // A missing Retrofit instance or any exception other than cancellation gives null, which
        // is then treated as a network error.
        val bean = try {
            PhoneLoginHelper.mRetrofit?.create(PhoneLoginApi::class.java)?.sendSmsCode(
                PhoneLoginHelper.params.pkg, PhoneLoginHelper.params.tk, "android", 8,
                OneKeyLoginRequestBean().apply { phoneNumber = entry })
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops; hideLoading is skipped on that
            // path.
            throw e
        } catch (e: Exception) {
            null
        }
        val message = bean?.message
        when {
            // No reply message means the request failed or returned nothing usable, and it is
            // reported with code -1 and net_err.
            message == null -> PhoneLoginHelper.mPlCallback?.onError("-1", "-1", "net_err")
            message.code == 200 -> {
                Toast.makeText(frag.requireContext(), R.string.str_pl_verify_suc, Toast.LENGTH_SHORT).show()
                frag.startVerifyCountDown()
            }
            else -> PhoneLoginHelper.mPlCallback?.onError(message.code.toString(), message.messageInfo ?: "", "")
        }
        // Every outcome other than 200 also shows a toast; for example, code 401 with info H4002
        // shows the too-soon text, and any other failure shows the generic one.
        if (message?.code != 200) {
            val text = if (message?.code == 401 && message.messageInfo == "H4002") R.string.str_pl_verify_time_space_short_text
            else R.string.str_pl_verify_fail
            Toast.makeText(frag.requireContext(), text, Toast.LENGTH_SHORT).show()
        }
        frag.hideLoading()
    }
}
