package app.subscribe.ui

import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User

/** Login result on the purchase page: refreshes the user box, and continues a held payment when [forPay]. */
class PaymentCallback(private val fragment: SubMultiProductsFragment, private val forPay: Boolean) : (User?) -> Unit {
    override fun invoke(user: User?) {
        fragment.refreshUserInfo()
        if (forPay && user != null) fragment.continuePayAfterLogin()
    }
}
