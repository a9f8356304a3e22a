package app.dialog

import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiOptimizeFragment
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/** Kinds 0, 2 and the last of FragmentDispatcher: kind 0 needs CacheEntry.Item/selectedFirst (missing), kind 2 an older AiOptimizeFragment (binding.tvOutputLimitValue, optimizeViewModel.configManager; its word-count picker stands at AiOptimizeFragment), the last calls TypeReference.a (R8 name). */
class FragmentDispatcherKinds(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Kind 0 replaces the entry's first selection and returns Unit.
        return when (kind) { 0 -> { val selectedItem = value as CacheEntry.Item; (target as CacheEntry).selectedFirst = selectedItem; Unit }
            2 -> {
                val self = target as AiOptimizeFragment
                WordCountConfigDialog.create(self.requireContext(),self.outputLimit,{ limit ->
                    if (limit == Int.MAX_VALUE)
                    self.binding.tvOutputLimitValue.text = self.getString(R.string.unlimited)
                else self.binding.tvOutputLimitValue.text = "$limit"
                    // outputLimit is updated after the label, so the next open starts from this
                    // pick.
                    self.outputLimit = limit
                },self.optimizeViewModel.configManager.optimizeConfigBean.lengthConfig.limit).show()
                Unit
            }
            else -> TypeReference.a(target as TypeReference, value as KTypeProjection)
        }
    }
}
