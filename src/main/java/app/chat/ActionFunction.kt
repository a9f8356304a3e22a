/*
 * Bundles three unrelated initializers behind one function object, so ChatFragment can pass it
 * straight to lazy. The kind code chooses which type target is cast to and what gets built or
 * shown.
 */
package app.chat

import app.binding2.ChatButtonsBinding
import app.dialog.AiPromptDialog
import app.message.PaymentEventObserver
import app.page.handlers.AIWriteCancelAction
import app.page.handlers.AiWriteEssayHandler
import app.page.handlers.AccountFragment
import com.draritia.genie.presentation.page.AIWriteFragment
import com.solrodor.kmzs.R

// Shared initializer; kind selects the target type and the action performed on it.
class ActionFunction(private val kind: Int, private val target: Any) : () -> Any? {
    /**
     * Each branch casts target unchecked, so a target that doesn't match its kind throws
     * ClassCastException when invoked, not when constructed.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 inflates the layout with no parent and attachToRoot false, then binds the
            // view; ChatFragment's lazy holds this result.
            0 -> ChatButtonsBinding.bind(
                (target as ChatFragment).activity.layoutInflater.inflate(R.layout.activity_debug, null, false)
            )

            1 -> (target as AIWriteFragment).let { fragment ->
                AiPromptDialog(
                    fragment.requireContext(),
                    AiWriteEssayHandler(0, fragment),
                    AIWriteCancelAction(fragment, 0),
                ).show()
                // The dialog isn't returned; Unit keeps the result non-null for the Any return
                // type.
                Unit
            }

            else -> (target as AccountFragment).let { fragment ->
                val observer =
                    PaymentEventObserver(fragment.requireActivity())
                // Any kind other than 0 or 1 lands here, and the callback is set before the
                // observer is returned.
                observer.callback = AiWriteEssayHandler(2, fragment)
                observer
            }
        }
    }
}
