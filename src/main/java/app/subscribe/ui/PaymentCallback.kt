package app.subscribe.ui

import androidx.lifecycle.lifecycleScope
import com.common.pay.ui.SubMultiProductsFragment
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

/** Login result on the purchase page: runs VipCheckLambda, which continues a held payment when [forPay]. */
class PaymentCallback(private val fragment: SubMultiProductsFragment, private val forPay: Boolean) : (User?) -> Unit {
    override fun invoke(user: User?) {
        // A null user still reaches VipCheckLambda, which runs in the fragment's lifecycle scope.
        fragment.lifecycleScope.launch { VipCheckLambda(user, fragment, forPay)() }
    }
}
