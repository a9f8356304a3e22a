/*
 * Runs no-argument actions by type. Type 0 cancels a running write and leaves the result page, and
 * type 1 returns NavController.b applied to the target. Any other type returns a VipChecker built
 * for the initializer's activity, so an unknown type does not throw.
 */
package app.page.handlers

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ai.model.LoadState
import app.config.VipChecker
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.presentation.page.ResultFragment

// No-argument callbacks; [type] selects which action runs on [target].
class ResultCancelAction(val type: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // 取消写作
                val fragment = target as ResultFragment
                val writeViewModel = fragment.writeViewModel
                // The job is cancelled before its reference is dropped, and the request, response
                // and state are reset. This leaves the view model holding no job, request or
                // response from the cancelled write.
                writeViewModel.writeJob?.cancel(null)
                writeViewModel.writeJob = null
                writeViewModel.lastRequest = null
                writeViewModel.lastResponse = null
                writeViewModel.state.value = LoadState.Idle
                fragment.findNavController().popBackStack()
                return Unit
            }

            1 -> return NavController.b(target as NavController)

            else -> return VipChecker.factory.create((target as AppSdkInitializer).activity)
        }
    }
}
