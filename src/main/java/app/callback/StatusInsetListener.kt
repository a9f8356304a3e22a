/*
 * Window-insets listener chosen by mode. Mode 0 moves the single-chat fragment's input area up by
 * setting its bottom margin from the keyboard inset, and every other mode throws. The insets are
 * returned unconsumed.
 */
package app.callback

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.layout.DimenUtils

class StatusInsetListener(
    private val mode: Int,
    private val owner: Any
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            0 -> {
                // Lift the input area above the soft keyboard
                val imeHeight = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    // The margin is the keyboard inset minus 50dp; for example, if dpToPx(50)
                    // gives 150 and the keyboard bottom is 900, the margin is 750.
                    imeBottom - DimenUtils.dpToPx(50)
                } else 0
                val container = (owner as SingleHomeFragment).viewBinding.inputArea
                val layoutParams = container.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = imeHeight
                // Assigning the layout parameters again is what makes the view apply the new
                // margin.
                container.layoutParams = layoutParams
                // The insets are returned unchanged, so child views still receive them.
                insets
            }
            // The other mode (MemberNoticeActivity's status bar insets) is in StatusInsetListenerKinds.
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
