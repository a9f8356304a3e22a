/*
 * Supplies a value by kind; any kind other than 0 builds a new ChatListAdapter on each call, given
 * a PopupLauncher and ChoiceSelectHandler made from the history fragment.
 */
package app.page.handlers

import app.choice.ChatHistoryFragment
import app.choice.ChoiceSelectHandler
import app.choice.PopupLauncher
import chat.ui.ChatListAdapter

class SupplierDispatcher(private val kind: Int, private val target: Any) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Kind 0 (the history list's divider) is in SupplierDispatcherKinds.
        0 -> throw IllegalArgumentException("kind $kind")
        else -> {
            val fragment = target as ChatHistoryFragment
            ChatListAdapter(
                fragment.fragment.requireContext(),
                PopupLauncher(fragment),
                ChoiceSelectHandler(fragment)
            )
        }
    }
}
