package app.page.handlers

import app.recycler.RecyclerDecorationFactory
import com.draritia.genie.presentation.page.HistoryFragment

/** Kind 0 of SupplierDispatcher (no caller), moved out: needs app.recycler.RecyclerDecorationFactory.builder with useDivider/fixSpacing (app.decoration's has create/setSpace/setDivider). */
class SupplierDispatcherKinds(private val kind: Int, private val target: Any) : () -> Any? {

    /**
     * Every kind builds the decoration. target must be a HistoryFragment, whose context backs the
     * builder.
     */
    override fun invoke(): Any? = when (kind) {
        else -> {
            val builder = RecyclerDecorationFactory.builder((target as HistoryFragment).requireContext())
            builder.useDivider = true
            // Spacing arguments are 10 and 1 as passed to the builder.
            builder.fixSpacing(10, 1)
            // A new decoration is built on each call. Nothing is cached between calls.
            builder.build()
        }
    }
}
