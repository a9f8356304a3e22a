package app.page.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ai.model.AiWriteUiConfig
import app.choice.ChatHistoryFragment
import app.choice.ClearSearchCoroutine
import app.coroutine.CoroutineLauncher
import com.draritia.genie.presentation.page.AITextProcessFragment

/** Kinds 0, 2 and the last of AiTextBindingHandler: kind 0 (no caller) names views AiTextProcessBinding doesn't have (icon, label), kind 2 needs app.choice.ClearSearchCoroutine (missing), the last calls AbstractCollection.a (R8 name). */
class AiTextBindingHandlerKinds(
    val kind: Int,
    val target: Any,
) : (Any?) -> Any? {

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
