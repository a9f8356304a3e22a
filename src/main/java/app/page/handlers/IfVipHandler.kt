package app.page.handlers

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.draritia.genie.R
import com.draritia.genie.data.model.ExtractionRequest
import com.draritia.genie.presentation.page.CopyWritingExtractorFragment

/** Past the VIP check: opens the result page on the extraction request ("extractor" entry). */
class IfVipHandler(
    private val fragment: CopyWritingExtractorFragment,
    private val request: ExtractionRequest,
) : ExtractorAction {
    override fun invoke() {
        fragment.findNavController().navigate(
            R.id.action_copyWritingExtractorFragment_to_resultFragment,
            bundleOf("enterType" to "extractor", "function" to fragment.aiFunction, "extractionRequest" to request),
        )
    }
}
