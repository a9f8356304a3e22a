package app.callback

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import app.dialog.WordCountConfigDialog
import app.page.handlers.AiWriteShortVideoHandler
import com.draritia.genie.presentation.page.AIWriteFragment

/** Mode 1 and the last mode of WordCountClickAction: mode 1 calls an older WordCountConfigDialog.create form (option list, selectedWordCount) and AiWriteShortVideoHandler, the last NavControllerImpl.f (an R8 name of navigation). */
class WordCountClickActionKinds(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Mode 1 shows the dialog and falls to Unit; every other mode navigates.
        when (mode) {
            1 -> {
                // In mode 1, target must be an AIWriteFragment. requireContext throws if the
                // fragment is detached.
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
        // Only mode 1 reaches here, since the other branch returns.
        return Unit
    }
}
