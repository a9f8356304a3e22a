/*
 * A click callback whose action is picked by kind, with target cast to the page that kind expects.
 * Any other kind throws IllegalArgumentException.
 */
package dialog

import android.widget.Toast
import app.analytics.Reporter2
import app.config.VipChecker
import app.page.handlers.AiNavigationLambda
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiOptimizeFragment

/**
 * Kind 1 is the optimise page's confirm: the text goes behind the VIP gate to the sensitive-word
 * check, then to the result page.
 */
class DialogDispatcher(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            1 -> {
                val fragment = target as AiOptimizeFragment
                Reporter2.reportEventWithParam("click", "btn", fragment.currentFunction.tag)
                // The text is trimmed, so input made only of spaces counts as empty.
                val text = fragment.mBinding.editText.text.toString().trim()
                // Empty input shows a toast and stops before the VIP gate or the sensitive-word
                // check runs.
                if (text.isEmpty()) {
                    Toast.makeText(fragment.context, R.string.optimize_empty_text, Toast.LENGTH_SHORT).show()
                    return Unit
                }
                // If the fragment has no activity, the click ends without doing anything.
                val activity = fragment.activity ?: return Unit
                VipChecker.factory.getInstance(activity).checkVipOrLogin(activity, fragment.currentFunction.tag) {
                    // Loading shows only inside the gate's callback, that is, once the
                    // VIP-or-login check lets the user through.
                    fragment.showLoading()
                    fragment.sharedViewModel.checkSensitive(text, AiNavigationLambda(fragment, activity, text, 1))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
        // Every handled kind returns Unit.
        return Unit
    }
}
