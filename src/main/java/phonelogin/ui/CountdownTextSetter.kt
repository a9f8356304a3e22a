/*
 * Callback that takes the remaining seconds and writes a countdown message into the text view. It
 * uses the fragment's retryTextResId when that is set, and a default string otherwise.
 */
package phonelogin.ui

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class CountdownTextSetter(
    val textView: AppCompatTextView,
    val fragment: PlVerifyInputFrag
) : Function1<Int, Unit> {
    override fun invoke(remainingSeconds: Int) {
        // 优先使用 Fragment 指定的字符串资源，若无则使用默认，并填入剩余秒数
        val displayText = fragment.getString(
            fragment.retryTextResId ?: R.string.str_pl_count_time_reset,
            remainingSeconds.toString()
        )

        // 设置倒计时文本
        textView.text = displayText
    }
}
