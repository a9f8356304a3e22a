package app.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.draritia.genie.R
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment

// Moved out of ActionHandler, which the writing pages use: this one waits for the extractor's page.
object ActionHandlerExtractor {
    /**
     * History navigation passes the page's function under the "function" key.
     */
    fun onViewHistory(fragment: CopyWritingExtractorFragment): (View) -> Unit {
        val myFragment = fragment
        return { _ ->
            val bundle = Bundle()
            bundle.putParcelable("function", myFragment.aiFunction)
            myFragment.findNavController().navigate(R.id.action_copyWritingExtractorFragment_to_historyFragment, bundle)
        }
    }
}
