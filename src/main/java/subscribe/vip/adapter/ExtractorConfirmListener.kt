package subscribe.vip.adapter

import androidx.navigation.fragment.findNavController
import com.draritia.genie.presentation.page.ResultFragment

/** Confirm of "stop extracting?" on the result page: cancels the extraction and leaves the page. */
class ExtractorConfirmListener(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        val fragment = target as ResultFragment
        // The extraction is cancelled before popping, so none keeps running after the page is
        // left. A target that is not a ResultFragment throws.
        fragment.extractorViewModel.cancelAll()
        fragment.findNavController().popBackStack()
    }
}
