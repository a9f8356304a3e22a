/*
 * After a user result arrives, stores the user if present and refreshes the fragment. A VIP user
 * then gets a toast and the activity closes. Otherwise payment continues when continueAfterLogin
 * is set, or a plain toast is shown.
 */
package app.subscribe.ui

import android.widget.Toast
import app.session.UserStore
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User

class VipCheckLambda(
    private val user: User?,
    private val fragment: SubMultiProductsFragment,
    private val continueAfterLogin: Boolean,
) {
    suspend operator fun invoke() {
        user?.let { UserStore.saveUser(it) }
        fragment.refreshUserInfo()
        // A null user falls through to the non-VIP branches.
        if (user?.isVip == true) {
            fragment.context?.let { Toast.makeText(it, R.string.str_pay_already_vip, Toast.LENGTH_SHORT).show() }
            fragment.activity?.finish()
        } else if (continueAfterLogin) {
            fragment.continuePayAfterLogin()
        } else {
            fragment.context?.let { Toast.makeText(it, R.string.l_s, Toast.LENGTH_SHORT).show() }
        }
    }
}
