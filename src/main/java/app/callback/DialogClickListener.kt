/*
 * Handles a dialog pick: mode 0 calls sendOrStopChat(false) on the single-chat fragment, and any
 * other mode shows the chosen novel style as a debug toast.
 */
package app.callback

import android.widget.Toast
import app.dialog.NovelStyleOption
import com.draritia.genie.presentation.page.DebugActivity

class DialogClickListener(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any non-zero mode falls to the style branch instead of throwing.
        if (mode == 0) {
            val position = p1 as Int
            (target as SingleHomeFragment).sendOrStopChat(false)
        } else {
            val option = p1 as NovelStyleOption
            Toast.makeText(
                target as DebugActivity,
                "Style: ${option.value}",
                Toast.LENGTH_SHORT
            ).show()
        }
        return Unit
    }
}
