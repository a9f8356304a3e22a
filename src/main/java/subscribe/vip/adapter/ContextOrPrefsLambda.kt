/*
 * A no-argument function whose result is chosen by kind. Kind 0 returns the item view's context
 * from a LightDescViewHolder owner, and any other kind builds a RecyclerDecorationFactory
 * decoration from an AiArticleFragment owner. The owner must match the kind or the cast throws.
 */
package subscribe.vip.adapter

import com.draritia.genie.presentation.page.AiArticleFragment
import app.decoration.RecyclerDecorationFactory
import kotlin.jvm.functions.Function0

class ContextOrPrefsLambda(
    private val kind: Int,
    private val owner: Any
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = owner as RegularDescAdapter.LightDescViewHolder
                return holder.itemView.context
            }

            else -> {
                val fragment = owner as AiArticleFragment
                // requireContext throws if the fragment is not attached when this runs.
                return RecyclerDecorationFactory.create(fragment.requireContext()).apply {
                    // A space: the factory draws no divider unless one is set.
                    this.setSpace(12, 1)
                }.build()
            }
        }
    }
}
