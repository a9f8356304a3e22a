package app.click

import android.view.View
import app.dialog.ModelPicker
import app.page.handlers.HomeModelProductHandler
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.base.subscribe.helper.SubRenewalNoticeDialog
import com.callaren.phonelogin.login.HwLoginFrag
import com.tools.pay.ui.SubInfoActivity

/**
 * The id selects the action and fixes the required target type; a mismatched target fails with
 * ClassCastException on click.
 */
class RouterClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> SubInfoActivity.onBackClick(target as SubInfoActivity, v)
            1 -> {
                // The cast to a function type is unchecked, so a wrong target fails only when
                // invoked.
                val callback = target as () -> Unit
                callback.invoke()
            }
            2 -> {
                val fragment = target as AITextProcessFragment
                // The picker opens preselected on the model currently held by the fragment's
                // config repository.
                ModelPicker.Companion.create(
                    fragment.requireContext(),
                    HomeModelProductHandler(fragment, 0),
                    fragment.processViewModel.configRepository.currentState().config.modelId
                ).show()
            }
            3 -> SubRenewalNoticeDialog.onConfirmClick(target as SubRenewalNoticeDialog, v)
            else -> HwLoginFrag.selectType(target as HwLoginFrag, v)
        }
    }
}
