/*
 * Turns the result of a sensitive-word check into either a warning toast or a move to the result
 * screen. For the move, it builds an AiWriteRequest from the entered content. The callback casts
 * its host to a concrete fragment by mode. It then packs the request, the chosen function and an
 * enterType into a Bundle, and navigates only when NetworkUtil reports a connection. After the
 * outcome is shown, both branches hide the host fragment's loading indicator.
 */
package app.page.handlers

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import base.FragmentHost
import app.media.NetworkUtil
import com.draritia.genie.R
import com.draritia.genie.data.model.request.AiWriteRequest
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.AiOptimizeFragment

// Mode 0 serves AITextProcessFragment, any other mode serves AiOptimizeFragment.
class AiNavigationLambda(
    private val target: FragmentHost,
    private val activity: FragmentActivity,
    private val content: String,
    private val mode: Int
) : (Boolean, String?) -> Unit {

    /**
     * The outcome is decided only by isSensitive and the constructor's mode, host and content.
     */
    override fun invoke(isSensitive: Boolean, defaultResultData: String?) {
        when (mode) {
            0 -> {
                // This cast throws ClassCastException if the mode 0 host is not an
                // AITextProcessFragment, so whoever creates the callback must pair mode and host
                // correctly.
                val fragment = target as AITextProcessFragment
                if (isSensitive) {
                    Toast.makeText(fragment.context, activity.getString(R.string.toast_sensitive_words_detected), Toast.LENGTH_LONG).show()
                } else {
                    val function = fragment.process
                    // Maps the fragment's process to a business code. Any function other than the
                    // three listed falls back to SUMMARY_EXTRACTION, the same code that Summary
                    // gets.
                    val functionId = when (function) {
                        is AiFunction.AiProcess.Proofread -> "TEXT_PROOFREADING"
                        is AiFunction.AiProcess.Summary -> "SUMMARY_EXTRACTION"
                        is AiFunction.AiProcess.RemoveAiFlavor -> "CONTENT_HUMANIZE"
                        else -> "SUMMARY_EXTRACTION"
                    }
                    // Text-process requests use a fixed model name and no input parameters, so
                    // only the business code and the content vary.
                    val aiWriteRequest = AiWriteRequest(
                        model = "deepseek-r1",
                        businessCode = functionId,
                        inputParams = null,
                        content = content
                    )
                    // The function travels both as its own Parcelable entry and, encoded as the
                    // business code, inside the request.
                    val bundle = Bundle().apply {
                        putString("enterType", "function")
                        putParcelable("aiWriteRequest", aiWriteRequest)
                        putParcelable("function", fragment.process)
                    }
                    // Connectivity is checked only after the request is built. When offline, the
                    // user gets a retry toast and stays on this page.
                    if (NetworkUtil.isNetworkAvailable()) {
                        fragment.findNavController().navigate(R.id.action_aiTextProcessFragment_to_resultFragment, bundle)
                    } else {
                        Toast.makeText(fragment.context, R.string.fail_network_retry, Toast.LENGTH_LONG).show()
                    }
                }
                // This runs after the warning toast, the navigation or the offline toast, so
                // loading is cleared whichever branch was taken.
                fragment.hideLoading()
            }
            else -> {
                // Any mode other than 0 needs an AiOptimizeFragment host, or this cast throws.
                val optimizeFragment = target as AiOptimizeFragment
                if (isSensitive) {
                    Toast.makeText(optimizeFragment.context, activity.getString(R.string.toast_sensitive_words_detected), Toast.LENGTH_LONG).show()
                } else {
                    // Model, style, word count, intensity and the advanced fields all come from
                    // this one snapshot of the saved configuration.
                    val saveData = optimizeFragment.optimizeViewModel.configRepository.currentConfig()
                    val operationType = optimizeFragment.currentFunction
                    val modelKey = saveData.model.value
                    // The map is mutable so one length- or strength-related key can be added
                    // below. The advanced values are sent under the keys audience, carrier (genre)
                    // and pronoun (person).
                    val functionsMap: HashMap<String, String> = hashMapOf(
                        "optimizationMode" to operationType.optimizeLabel,
                        "style" to saveData.style.value,
                        "audience" to saveData.advanced.audience,
                        "carrier" to saveData.advanced.genre,
                        "pronoun" to saveData.advanced.person
                    )
                    // Continuation, Expansion and Abbreviation send wordCount, and every other
                    // operation sends strength, so the map holds exactly one of the two. For
                    // example, Expansion yields six keys, ending with wordCount.
                    when (operationType) {
                        AiFunction.AiOptimize.Continuation,
                        AiFunction.AiOptimize.Expansion,
                        AiFunction.AiOptimize.Abbreviation -> {
                            functionsMap["wordCount"] = saveData.wordCount.value
                        }
                        else -> {
                            functionsMap["strength"] = saveData.intensity.value
                        }
                    }
                    // Unlike mode 0, the model comes from the saved config, and every optimise
                    // operation shares one business code, with the operation itself carried in
                    // inputParams.
                    val aiWriteRequest = AiWriteRequest(
                        model = modelKey,
                        businessCode = "COPY_OPTIMIZATION",
                        inputParams = functionsMap,
                        content = content
                    )
                    val bundle = Bundle().apply {
                        putString("enterType", "function")
                        putParcelable("aiWriteRequest", aiWriteRequest)
                        putParcelable("function", optimizeFragment.currentFunction)
                    }
                    // Offline handling matches mode 0, but this uses the optimise page's own
                    // navigation action.
                    if (NetworkUtil.isNetworkAvailable()) {
                        optimizeFragment.findNavController().navigate(R.id.action_aiOptimizeFragment_to_resultFragment, bundle)
                    } else {
                        Toast.makeText(optimizeFragment.context, R.string.fail_network_retry, Toast.LENGTH_LONG).show()
                    }
                }
                optimizeFragment.hideLoading()
            }
        }
    }
}
