package app.callback

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import app.dialog.WordCountConfigDialog
import app.page.handlers.AiWriteShortVideoHandler
import com.draritia.genie.presentation.page.AIWriteFragment

/**
 * Mode 0 needs a SingleHomeFragment target, mode 1 an AIWriteFragment, and any other mode a
 * NavControllerImpl with a NavDestination argument.
 */
class WordCountClickAction(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val fragment = target as SingleHomeFragment
                fragment.hideKeyboard()
                fragment.sendOrStopChat(true)
            }
            1 -> {
                val fragment = target as AIWriteFragment
                val context = fragment.requireContext()
                // The dialog preselects selectedWordCount and reads its options from the current
                // config each time it opens.
                WordCountConfigDialog.create(
                    context,
                    fragment.selectedWordCount,
                    AiWriteShortVideoHandler(0, fragment),
                    fragment.viewModel.configState.current().wordCount.options
                ).show()
            }
            else -> {
                val destination = p1 as NavDestination
                // Only this branch returns a value.
                return NavControllerImpl.f(target as NavControllerImpl, destination)
            }
        }
        return Unit
    }
}
