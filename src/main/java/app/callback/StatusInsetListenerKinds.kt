package app.callback

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.base.subscribe.module.notice.MemberNoticeActivity

/** The other mode of StatusInsetListener, moved out: MemberNoticeActivity sets its status-bar insets inline and has no applyStatusInsets. */
class StatusInsetListenerKinds(
    private val mode: Int,
    private val owner: Any
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // mode is not read, and owner must be a View. The returned insets are what the view's
        // children receive.
        return MemberNoticeActivity.applyStatusInsets(owner as View, view, insets)
    }
}
