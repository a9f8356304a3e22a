package app.page.handlers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.common.ActionCallback
import app.dialog.ModelPicker
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiArticleFragment
import com.draritia.genie.presentation.page.DebugActivity

// Callbacks shared by several pages; [type] selects which action runs on [target].
class PageActionHandler(val type: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Each branch casts target, and where used arg, to the one type it expects, so a handler built
     * with a mismatched type and target fails with ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                // Open the history page of the current article function
                val bundle = Bundle()
                val fragment = target as AiArticleFragment
                bundle.putParcelable("function", fragment.function)
                // The article function is passed in the bundle under the key "function" so the
                // history page can read which function it belongs to.
                fragment.findNavController().navigate(R.id.action_aiArticleFragment_to_historyFragment, bundle)
                return Unit
            }

            1 -> {
                val activity = target as DebugActivity
                // Callback type 3 receives the model picked in the dialog.
                ModelPicker(activity, ActionCallback(3, activity), null).show()
                return Unit
            }

            // Type 2 (the extractor's states, which stand at ResultFragment.showExtractionState) and the last type (NavDestinationImpl.c) are in PageActionHandlerKinds.
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
