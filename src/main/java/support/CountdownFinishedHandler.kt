package support

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/**
 * End of the resend countdown: the resend text becomes clickable again and shows its end text.
 */
class CountdownFinishedHandler(
    private val textView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : () -> Unit {
    override fun invoke() {
        // The countdown can end after the fragment is detached, and getString would then throw.
        if (!fragment.isAdded) return
        textView.isEnabled = true
        // A null retryEndTextResId falls back to the default code text.
        textView.text = fragment.getString(fragment.retryEndTextResId ?: R.string.str_pl_et_phone_code_text)
    }
}
