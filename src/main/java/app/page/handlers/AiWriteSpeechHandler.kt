/*
 * Callback whose behaviour depends on `kind`. Kind 0 copies the `AIWriteFragment`'s footer text
 * into the input editor. Every other kind reports a home_page_click for the speech-script function
 * and launches it through `RouterActivity` from a `HomeFragment`. `host` is cast to the fragment
 * its kind expects, so a mismatch throws `ClassCastException`.
 */
package app.page.handlers

import android.view.View
import app.analytics.Reporter2
import base.FragmentHost
import app.event.ViewEvent
import app.json.toFunctionName
import com.draritia.genie.presentation.page.AIWriteFragment
import com.draritia.genie.presentation.page.AiFunction
import com.draritia.genie.presentation.page.HomeFragment
import com.draritia.genie.presentation.page.RouterActivity

/**
 * Unlike the target-based handlers, the host comes first and the kind second.
 */
class AiWriteSpeechHandler(
    val host: FragmentHost,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = p1 as View
                val frag = host as AIWriteFragment
                frag.binding.inputEditor.setText(frag.binding.footerText.text.toString())
                Unit
            }

            else -> {
                val event = p1 as ViewEvent
                val fn = AiFunction.AiArticle.SpeechScript
                Reporter2.reportEventWithParam("home_page_click", "function", fn.toFunctionName())
                RouterActivity.Launcher.start((host as HomeFragment).requireContext(), fn)
                Unit
            }
        }
    }
}
