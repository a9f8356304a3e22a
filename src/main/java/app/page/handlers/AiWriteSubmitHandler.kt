/*
 * Receives the result of a sensitive-word check on `content`. When flagged, it shows a long toast.
 * Otherwise it builds an `AiWriteRequest` from the current write config plus the content, and
 * navigates to the result screen only if the network is connected. Loading is hidden on both
 * paths, after the toast or the navigation attempt.
 */
package app.page.handlers

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.media.NetworkUtil
import com.draritia.genie.R
import com.draritia.genie.data.model.request.AiWriteRequest
import com.draritia.genie.presentation.page.AIWriteFragment

class AiWriteSubmitHandler(
    val activity: FragmentActivity,
    val fragment: AIWriteFragment,
    val content: String,
) : (Boolean, String?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            Toast.makeText(
                fragment.context,
                activity.getString(R.string.toast_sensitive_words_detected),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // The config is read once here, so the request reflects the choices made at submit
            // time.
            val config = fragment.viewModel.configRepository.currentConfig()
            // Throws when the fragment is no longer attached.
            fragment.requireContext()
            // The parameter map renames genre to "carrier" and person to "pronoun". The task type
            // is fixed to AI_CREATION_MASTER, and `content` is the text that was checked.
            val req = AiWriteRequest(
                config.model.value, null, null, "AI_CREATION_MASTER",
                hashMapOf(
                    "style" to config.style.value,
                    "wordCount" to config.wordCount.value,
                    "audience" to config.advanced.audience,
                    "carrier" to config.advanced.genre,
                    "pronoun" to config.advanced.person,
                ), "", null,
                content, 0, null, null, false, null, null, null,
            )
            val bundle = Bundle()
            bundle.putString("enterType", "function")
            bundle.putParcelable("aiWriteRequest", req)
            bundle.putParcelable("function", fragment.functionType)
            // With no connection the built request is discarded and only a retry toast appears, so
            // the user must submit again.
            if (NetworkUtil.isConnected()) {
                fragment.findNavController().navigate(R.id.action_aiWriteFragment_to_resultFragment, bundle)
            } else {
                Toast.makeText(fragment.context, R.string.fail_network_retry, Toast.LENGTH_LONG).show()
            }
        }
        fragment.hideLoading()
    }
}
