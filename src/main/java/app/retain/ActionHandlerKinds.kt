package app.retain

import android.view.View
import app.dialog.AdvancedSettings
import com.draritia.genie.presentation.page.AiOptimizeFragment

/** The last mode of ActionHandler: an older optimise advanced picker (optimizeViewModel.applyAdvancedSettings and AdvancedSettingsValues.firstOption..thirdOption, which the tree doesn't have). */
class ActionHandlerKinds(
    val target: View.OnCreateContextMenuListener,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (mode) {
            else -> {
                // Only this branch receives settings values instead of a View.
                view as AdvancedSettings.AdvancedSettingsValues
                (target as AiOptimizeFragment)
                    .optimizeViewModel.applyAdvancedSettings(view.firstOption, view.secondOption, view.thirdOption)
            }
        }
    }
}
