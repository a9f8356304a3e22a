/*
 * Updates the retry button while a countdown runs. It disables the button and shows the fragment's
 * retry text, or the default reset string when none is set, filled with the current retryTime.
 */
package phonelogin.ui

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

class CountdownTextUpdater(
    private val textView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : (CoroutineScope) -> Unit {
    override fun invoke(it: CoroutineScope) {
        textView.isEnabled = false
        textView.text = fragment.getString(
            fragment.retryTextResId ?: R.string.str_pl_count_time_reset,
            fragment.retryTime.toString()
        )
    }
}
