/*
 * Click listener for the personal info entry. A logged-in user gets a logout dialog, and others
 * are sent to one-key login with a refresh of the user and VIP views as the callback.
 */
package app.page.handlers

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tools.pay.PaySdk
import app.session.UserStore
import app.subscribe.ui.LogoutDialog
import login.OneKeyLogin

internal class PersonInfoClickListener(
    private val fragment: AccountFragment,
    private val owner: LifecycleOwner
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val user = UserStore.getUser()
        val thirdId = user?.paymentThirdPlatformUserId
        // A known third-party payment id decides alone; otherwise ask the pay SDK
        val logged = if (thirdId != null) {
            thirdId.length > 0
        } else {
            PaySdk.isLogin()
        }

        // Uses the same login rule as LoginStatusToastAction, so an empty third-party id counts as
        // logged out.
        if (logged) {
            val activity = fragment.requireActivity()
            LogoutDialog(activity)
                .also { it.onConfirm = LoginSuccessListener(fragment) }
                .show()
        } else {
            // Set before login so that the next resume runs the login toast check.
            fragment.needsRefresh = true
            OneKeyLogin.login(fragment.getActivity(), { AccountFragment.refreshUserInfo(fragment); AccountFragment.refreshVipState(fragment) })
        }
    }
}
