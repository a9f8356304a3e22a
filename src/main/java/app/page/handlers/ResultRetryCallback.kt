/*
 * Mode 0 shows a chosen tone option in a toast on the debug activity. Any other mode restarts
 * generation on the result page, choosing between extraction and AI writing by the fragment's
 * enterType.
 */
package app.page.handlers

import android.view.View
import android.widget.Toast
import app.dialog.ToneConfigDialog
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.ResultFragment

class ResultRetryCallback(
    private val mode: Int,
    private val target: Any
) : (Any?) -> Unit {

    override fun invoke(selectedVal: Any?) {
        when (mode) {
            0 -> {
                val option = selectedVal as ToneConfigDialog.ToneOption
                val activity = target as DebugActivity
                val message = "Tone: ${option.value}"
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // In this branch the argument must be a View and the host a ResultFragment, or the
                // casts throw.
                val view = selectedVal as View
                val fragment = target as ResultFragment

                // Extractor entries show the generating state and then rerun with the stored
                // extraction request, doing nothing if that request is null. Any other enterType
                // calls startAiWrite.
                if (fragment.enterType == "extractor") {
                    val aiWriteRequest = fragment.extractionRequest
                    if (aiWriteRequest != null) {
                        fragment.showGenerating()
                        fragment.startExtraction(aiWriteRequest)
                    }
                } else {
                    fragment.startAiWrite()
                }
            }
        }
    }
}
