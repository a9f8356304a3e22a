/*
 * Kind 0 stores the incoming item as the target's selectedThird. Any other kind opens a style
 * picker for an AiOptimizeFragment, preselected with the style currently held in the view model's
 * config.
 */
package app.dialog

import com.draritia.genie.presentation.page.AiOptimizeFragment

class OptimizeDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) { 0 -> { val selectedItem = value as CacheEntry.Item; (target as CacheEntry).selectedThird = selectedItem; Unit } else -> {
            val self = target as AiOptimizeFragment
            StyleConfigDialog.create(self.requireContext(),{ style ->
                self.binding.tvOptimizationStyleValue.text = style
                self.optimizeViewModel.configManager.optimizeConfigBean.styleConfig.style = style
            }, self.optimizeViewModel.configManager.optimizeConfigBean.styleConfig.style ).show()
            Unit
        }
        }
    }
}
