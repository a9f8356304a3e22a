/*
 * On resume, shows a one-off login toast when the fragment's needsRefresh flag is set, then always
 * refreshes VIP state, user info and subscribe state.
 */
package app.page.handlers

import android.widget.Toast
import com.draritia.genie.R
import com.tools.pay.PaySdk
import app.session.UserStore

internal class LoginStatusToastAction(
    private val fragment: AccountFragment
) {

    suspend fun run() {
        if (fragment.needsRefresh) {
            val store = UserStore
            val user = store.getUser()
            var showToast = false
            val thirdId = user?.paymentThirdPlatformUserId
            // A non-null third-party id decides alone, so an empty id means no toast even if the
            // pay SDK reports a login.
            if (thirdId != null) {
                showToast = thirdId.length > 0
            } else if (PaySdk.isLogin()) {
                showToast = true
            }
            if (showToast) {
                Toast
                    .makeText(fragment.requireContext(), R.string.l_s, Toast.LENGTH_SHORT)
                    .show()
            }
            // Clearing the flag keeps later resumes from repeating the toast.
            fragment.needsRefresh = false
        }
        AccountFragment.refreshVipState(fragment)
        AccountFragment.refreshUserInfo(fragment)
        fragment.getViewModel().loadSubscribeState()
    }
}
