package app.page.handlers

import androidx.lifecycle.lifecycleScope
import app.choice.ChatHistoryFragment
import app.choice.RefreshCoroutine
import app.coroutine.CoroutineLauncher

/** The last kind of AiWriteBindingHandler (the chat history refresh), moved out of the writing handler: needs app.choice.RefreshCoroutine and ChatHistoryFragment.lifecycleOwner (missing). */
class AiWriteBindingHandlerKinds(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            else -> {
                // The cast value is never read; any Int triggers the same refresh.
                val errCode = p1 as Int
                val frag = target as ChatHistoryFragment
                // The refresh is tied to the view lifecycle, so it stops when the view goes away.
                CoroutineLauncher.launch(frag.lifecycleOwner().lifecycleScope, null, null, RefreshCoroutine(frag, null), 3)
                Unit
            }
        }
    }
}
