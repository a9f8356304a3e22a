package app.page.handlers

import base.FragmentHost
import app.dialog.ModelPicker
import app.retain.LoginResultListener
import com.draritia.genie.presentation.page.AiOptimizeFragment

/** Type 0 of OptimizeAction, moved out: an older optimise model picker (optimizeViewModel.uiState, ModelPicker.Builder, app.retain.LoginResultListener: missing); the picker stands at AiOptimizeFragment. */
class OptimizeActionKinds(
    val target: FragmentHost,
    val type: Int,
) : (Any?) -> Any? {
    /**
     * Every type takes this one branch. arg is ignored and the result is always Unit.
     */
    override fun invoke(arg: Any?) = when (type) {
        else -> {
            // target must be an AiOptimizeFragment, or the cast throws ClassCastException.
            target as AiOptimizeFragment
            // The current output limit is saved on the fragment before the picker opens, so it can
            // be compared once a model is chosen.
            target.outputLimit = target.optimizeViewModel.uiState.value.config.outputLimit
            // The picked model comes back to kind 1 of LoginResultListener. The current config's
            // model is passed to the picker.
            ModelPicker.Builder.create(
                target.requireContext(),
                LoginResultListener(1, target),
                target.optimizeViewModel.uiState.value.config.model
            ).show()
            Unit
        }

    }
}
