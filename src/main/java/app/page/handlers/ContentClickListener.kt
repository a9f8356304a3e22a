/*
 * Click listener whose kind 0 guards clearing the `AIWriteFragment`'s input. An empty editor gets
 * a short toast, and any other text opens `TextInputUtils.showClearDialog` for the editor. Other
 * kinds throw `IllegalArgumentException`. A fragment can be passed as `target` because `Fragment`
 * implements `View.OnCreateContextMenuListener`.
 */
package app.page.handlers

import android.view.View
import android.widget.Toast
import app.media.TextInputUtils
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AIWriteFragment

class ContentClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val frag = target as AIWriteFragment
                // A null text gives false here, so it goes to the dialog branch.
                if (frag.binding.inputEditor.text?.isEmpty() == true) {
                    Toast.makeText(frag.context, R.string.toast_no_content_to_clear, Toast.LENGTH_SHORT).show()
                } else {
                    TextInputUtils.showClearDialog(frag.requireContext(), frag.binding.inputEditor)
                }
            }

            // Kinds 1 and 2 (the renewal dialog's and record page's clicks) are in ContentClickListenerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
