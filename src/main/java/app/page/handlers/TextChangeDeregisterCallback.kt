/*
 * Handles the account deregistration action on the account page. It reports a click event, then
 * decides whether the user is logged in. If so, it opens a PayConfirmDialog wired to a
 * ConfirmDialogHandler; if not, it shows a not-logged-in toast.
 */
package app.page.handlers

import android.widget.Toast
import base.FragmentHost
import app.event.TextItem
import app.pay.ui.PayConfirmDialog
import app.analytics.Reporter2
import app.session.UserStore
import com.draritia.genie.R
import com.tools.pay.PaySdk

class TextChangeDeregisterCallback(
    private val target: FragmentHost,
    private val mode: Int
) : (Any?, Any?) -> Unit {

    /**
     * Every mode reaches the same branch, which requires param1 to be an Int and param2 a
     * TextItem. Otherwise the casts throw before anything is reported.
     */
    override fun invoke(param1: Any?, param2: Any?) {
        when (mode) {
            // Kind 0 (a text page's input watcher) is in TextChangeDeregisterCallbackKinds.
            else -> {
                val state = param1 as Int
                val userInfo = param2 as TextItem

                // The event is reported before the activity check, so it is sent even when the
                // fragment is not attached.
                Reporter2.reportEventWithParam("click", "btn", "deregister_account")

                val fragment = target as AccountFragment
                val activity = fragment.activity
                // With no attached activity, the callback stops after reporting.
                if (activity != null) {
                    val thirdPlatformUserId = UserStore.getUser()?.paymentThirdPlatformUserId
                    // A known third-party user id decides the login state; without one the pay SDK is asked.
                    val loggedIn = if (thirdPlatformUserId != null) thirdPlatformUserId.isNotEmpty() else PaySdk.isLogin()
                    if (loggedIn) {
                        // The dialog's three texts are set and the handler is attached before
                        // show(), so a confirm press from the visible dialog reaches the handler.
                        val payDialog = PayConfirmDialog(activity)
                        payDialog.getBinding().labelText.setText(R.string.l_o_c)
                        payDialog.getBinding().valueText.setText(R.string.str_cancel)
                        payDialog.getBinding().footerText.setText(R.string.str_done)

                        val handler = ConfirmDialogHandler(activity, fragment, payDialog)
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
