package app.page.handlers

import app.choice.ChatHistoryFragment
import app.choice.ChoiceSelectHandler
import app.choice.PopupLauncher
import app.recycler.RecyclerDecorationFactory
import chat.ui.ChatListAdapter
import com.draritia.genie.presentation.page.HistoryFragment

/**
 * Lazily builds an object by kind: 0 gives a divider decoration for HistoryFragment, any other
 * value gives a ChatListAdapter for ChatHistoryFragment.
 */
class SupplierDispatcher(private val kind: Int, private val target: Any) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val builder = RecyclerDecorationFactory.builder((target as HistoryFragment).requireContext())
            builder.useDivider = true
            // Spacing arguments are 10 and 1 as passed to the builder.
            builder.fixSpacing(10, 1)
            builder.build()
        }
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
