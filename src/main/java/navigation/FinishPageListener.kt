/*
 * A click callback keyed by kind: only kind 2 is handled, and any other kind throws
 * IllegalArgumentException.
 */
package navigation

import com.draritia.genie.presentation.page.AiArticleFragment

/**
 * Kind 2 closes the article page's activity.
 */
class FinishPageListener(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = when (kind) {
        // requireActivity throws if the fragment is detached.
        2 -> (target as AiArticleFragment).requireActivity().finish()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
