package phonelogin.ui

import android.app.Activity
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * Error handler of the one-key login request: an exception is reported to the app as a network failure
 * and the SMS login page is opened instead, as a failed answer does (OneKeyLoginResultHandler).
 */
class ShowPriceCallback(private val mode: Int, private val activity: Activity?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AppLog2.error("PhoneLoginHelper", "one key login request failed: ${e.message}")
        // No answer exists after an exception, so the handler gets null, as on a failed answer.
        OneKeyLoginResultHandler(activity)(null)
    }
}
