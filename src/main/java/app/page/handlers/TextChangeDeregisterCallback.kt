package app.page.handlers

import android.text.Editable
import android.view.View
import android.widget.Toast
import base.FragmentHost
import app.event.TextItem
import app.pay.ui.PayConfirmDialog
import app.analytics.Reporter2
import app.session.UserStore
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AITextProcessFragment
import com.tools.pay.PaySdk

class TextChangeDeregisterCallback(
    private val target: FragmentHost,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(param1: Any?, param2: Any?) {
        when (mode) {
            0 -> {
                val text = param1 as Editable?
                val length = param2 as Int
                val fragment = target as AITextProcessFragment

                // Length is the current text length; any content hides the hint flag and enables
                // the action button.
                fragment.mBinding.editContextFlag.visibility = if (length > 0) View.INVISIBLE else View.VISIBLE
                fragment.mBinding.actionButton.isEnabled = length > 0
            }
            else -> {
                // The state argument is cast for its type check only and is not otherwise used.
                val state = param1 as Int
                val userInfo = param2 as TextItem

                // The tap is reported even when the user turns out not to be logged in.
                Reporter2.reportEventWithParam("click", "btn", "deregister_account")

                val fragment = target as AccountFragment
                val activity = fragment.activity
                if (activity != null) {
                    val thirdPlatformUserId = UserStore.getUser()?.paymentThirdPlatformUserId
                    // A known third-party user id decides the login state; without one the pay SDK is asked.
                    val loggedIn = if (thirdPlatformUserId != null) thirdPlatformUserId.isNotEmpty() else PaySdk.isLogin()
                    // Deregistration requires login; the confirm dialog's handler performs the
                    // actual action.
                    if (loggedIn) {
                        val payDialog = PayConfirmDialog(activity)
                        payDialog.getBinding().tvContent.setText(R.string.l_o_c)
                        payDialog.getBinding().tvCancel.setText(R.string.str_cancel)
                        payDialog.getBinding().tvConfirm.setText(R.string.str_done)

                        val handler = ConfirmDialogHandler(activity, fragment, payDialog)
                        // The handler must be set before show() so a confirm tap is never missed.
                        payDialog.onConfirmHandler = handler
                        payDialog.show()
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.n_l_a, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
