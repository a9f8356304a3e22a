package app.page.handlers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiOptimizeFragment

// Shared callback object; [kind] selects which behaviour runs against [target].
class AiTextBindingHandler(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * p1 and target are cast unchecked per kind, so a kind paired with the wrong target or
     * argument type throws ClassCastException at call time.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val view = p1 as View
                val frag = target as AiOptimizeFragment
                val bundle = Bundle()
                // The history destination reads the current function from the "function" key; the
                // key must match what that screen expects.
                bundle.putParcelable("function", frag.currentFunction)
                frag.findNavController().navigate(R.id.action_aiOptimizeFragment_to_historyFragment, bundle)
                Unit
            }

            // Kind 0 (the text page's model header), kind 2 (ChatHistoryFragment's search) and the last kind (AbstractCollection.a) are in AiTextBindingHandlerKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
