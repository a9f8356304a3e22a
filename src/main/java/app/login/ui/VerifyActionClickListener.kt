/*
 * Dispatches clicks by kind: 0 goes back in PlVerifyInputFrag, 2 closes AdvancedSettings, and
 * every value other than 0, 1 and 2 starts a detection run from a SensitiveWordDetectionFragment.
 * The detection path reports the click, reads the trimmed input and hands it to VipChecker with a
 * StartDetectionCallback.
 */
package app.login.ui

import android.view.View
import android.widget.Toast
import app.analytics.Reporter2
import app.config.VipChecker
import app.dialog.AdvancedSettings
import app.page.handlers.StartDetectionCallback
import com.draritia.genie.R
import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class VerifyActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as PlVerifyInputFrag).onBackClick(v)
            // Kind 1 (the page controller, app.base.PageController, which no file defines) is in VerifyActionClickListenerKinds.
            1 -> throw IllegalArgumentException("kind 1")
            // This dialog is dismissed before its onDismiss callback runs.
            2 -> (target as AdvancedSettings).let { dialog -> dialog.dismiss(); dialog.onDismiss?.invoke() }
            else -> {
                val fragment = target as SensitiveWordDetectionFragment
                val featureConfig = fragment.wordType
                // The click is reported with the feature tag even when the input turns out to be
                // empty.
                Reporter2.reportEventWithParam("click", "btn", featureConfig.tag)

                // Trimming makes whitespace-only text take the toast branch.
                val input = fragment.binding.inputEdit.text.toString().trim()
                if (input.isNotEmpty()) {
                    // A fragment with no activity does nothing here, with no toast; otherwise the
                    // trimmed input travels inside StartDetectionCallback to checkVipOrLogin
                    // together with the feature tag.
                    fragment.activity?.let { activity ->
                        VipChecker.factory.getInstance(activity).checkVipOrLogin(activity, fragment.wordType.tag, StartDetectionCallback(fragment, input))
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.getString(R.string.toast_input_article_requirement), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
