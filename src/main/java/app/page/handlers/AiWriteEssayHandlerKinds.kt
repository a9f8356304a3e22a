package app.page.handlers

import android.view.View
import androidx.navigation.fragment.FragmentNavigator

/** Kind 2 (needs HomeHostFragment, missing) and the last kind (FragmentNavigator.d, an R8 name of navigation) of AiWriteEssayHandler. */
class AiWriteEssayHandlerKinds(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                val count = p1 as Int
                val frag = target as HomeHostFragment
                // This string is built but not passed on anywhere in this block.
                val logTitle = "get unread msg: $count"
                val binding = frag.binding
                // The binding may be null once the view is gone; the badge update is then skipped.
                binding?.let {
                    // A count of zero or below hides the badge.
                    it.unreadBadge?.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
                Unit
            }

            else -> FragmentNavigator.d(target as String, p1 as Pair<*, *>)
        }
    }
}
