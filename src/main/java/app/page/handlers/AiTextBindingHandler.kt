package app.page.handlers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ai.model.AiWriteUiConfig
import app.choice.ChatHistoryFragment
import app.choice.ClearSearchCoroutine
import app.coroutine.CoroutineLauncher
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AITextProcessFragment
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
            0 -> {
                val config = p1 as AiWriteUiConfig
                val frag = target as AITextProcessFragment
                // Icon and label both come from config.model, so the header always shows the model
                // the config currently holds.
                frag.mBinding.icon.setImageResource(config.model.iconRes)
                frag.mBinding.label.setText(config.model.label)
                Unit
            }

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

            2 -> {
                val view = p1 as View
                val frag = target as ChatHistoryFragment
                // Clearing the search runs in the view lifecycle scope, so it is cancelled if the
                // view is destroyed first.
                CoroutineLauncher.launch(frag.lifecycleOwner().lifecycleScope, null, null, ClearSearchCoroutine(frag, null), 3)
                Unit
            }

            else -> AbstractCollection.a(target as AbstractCollection<*>, p1)
        }
    }
}
