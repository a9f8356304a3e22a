package app.page.handlers

import base.FragmentHost
import app.dialog.ModelPicker
import app.retain.LoginResultListener
import com.draritia.genie.presentation.page.AiOptimizeFragment
import com.tools.pay.entity.User

// 按类型分派的通用回调类
class OptimizeAction(
    val target: FragmentHost,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?) = when (type) {
        0 -> {
            target as AiOptimizeFragment
            // The current output limit is saved on the fragment before the picker opens, so it can
            // be compared once a model is chosen.
            target.outputLimit = target.optimizeViewModel.uiState.value.config.outputLimit
            ModelPicker.Builder.create(
                target.requireContext(),
                LoginResultListener(1, target),
                target.optimizeViewModel.uiState.value.config.model
            ).show()
            Unit
        }

        else -> {
            // The user arg is cast but not used further; the cast still fails on a non-User value.
            arg as User
            target as AccountFragment
            target.checkHuaweiPaySupport()
            Unit
        }
    }
}
