package app.dialog

import android.view.View
import androidx.navigation.NavGraphNavigator
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiOptimizeFragment
import kotlin.jvm.internal.Ref

/** Kinds 0, 1 and 4 of app.dialog.ActionDispatcher: kind 0 needs CacheEntry.Item/selectedSecond (missing), kind 1 an older AiOptimizeFragment (binding.tvReplacementIntensityValue, optimizeViewModel.configManager, IntensityConfigDialog.setLabel; its intensity picker stands at AiOptimizeFragment), kind 4 calls NavGraphNavigator.c (R8 name). */
class ActionDispatcherKinds(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 return Unit. Every other kind takes the navigator path, with a Ref.ObjectRef
     * target and a String value. A payload of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        // Kind 0 stores the chosen item as the second selection on the target entry.
        return when (kind) { 0 -> { val selectedItem = value as CacheEntry.Item; (target as CacheEntry).selectedSecond = selectedItem; Unit } 1 -> {
            val self = target as AiOptimizeFragment
            val context = self.requireContext()
            // The stored intensity is read once, before the dialog opens. A pick made in this
            // dialog only affects the preselection the next time it opens.
            val replaceIntensity = self.optimizeViewModel.configManager.optimizeConfigBean.intensityConfig.replaceIntensity
            IntensityConfigDialog(context, { option ->
                self.binding.tvReplacementIntensityValue.text = option.label
                // Every pick hides the replace-mode layout, whichever option was chosen.
                self.binding.layoutReplaceMode.visibility = View.GONE
                // The label itself is stored as the intensity value, so the label text is what
                // later preselects the dialog.
                self.optimizeViewModel.configManager.optimizeConfigBean.intensityConfig.replaceIntensity = option.label
            }, null).also { dialog ->
                // Fall back to the medium intensity label when nothing is configured
                if (replaceIntensity != null){
                    dialog.setLabel(replaceIntensity)
                }else{
                    // With no stored intensity, the medium label is preselected.
                    dialog.setLabel(context.getString(R.string.intensity_medium))
                }
            }.show()
            Unit
        }
            else -> NavGraphNavigator.c(target as Ref.ObjectRef<*>, value as String)
        }
    }
}
