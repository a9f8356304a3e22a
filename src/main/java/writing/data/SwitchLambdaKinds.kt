package writing.data

import list.adapter.BaseListAdapter
import list.holder.BaseViewHolder

/** The list-item click of SwitchLambda, moved out: list.adapter.BaseListAdapter and list.holder.BaseViewHolder are missing (BaseMessageAdapter sets its clicks itself). */
class SwitchLambdaKinds(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any?
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // kind is not told apart: every kind takes the same path.
        when (kind) {
            else -> {
                // With no listener set, the click is ignored and Unit is still returned.
                val listener = (owner as BaseListAdapter).itemClickListener
                if (listener != null) {
                    // When a listener is set, extra must be a BaseViewHolder. Its itemView is what
                    // the listener receives.
                    val itemView = (extra as BaseViewHolder).itemView
                    listener.onItemClick(itemView)
                }
                return Unit
            }
        }
    }
}
