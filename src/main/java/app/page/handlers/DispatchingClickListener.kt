/*
 * Routes a view click by kind; kind 0 pastes the clipboard into the writing fragment's input
 * editor, using the fragment's context.
 */
package app.page.handlers

import android.view.View
import app.media.TextInputUtils
import com.draritia.genie.presentation.page.AIWriteFragment

class DispatchingClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as AIWriteFragment
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val context = fragment.requireContext()
                TextInputUtils.pasteFromClipboard(context, fragment.binding.inputEditor)
            }

            // Kind 1 and the rest (the renewal dialogs' cancel clicks) are in DispatchingClickListenerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
