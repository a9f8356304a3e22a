package app.subscribe.ui

import androidx.lifecycle.lifecycleScope
import com.common.pay.ui.SubMultiProductsFragment
import kotlinx.coroutines.launch

/** The purchase page's logout confirm: kind 0 logs out through ConfirmPurchaseLambda; target must be a SubMultiProductsFragment. */
class FragmentAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        val fragment = target as SubMultiProductsFragment
        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
        // first. kind is not checked.
        fragment.lifecycleScope.launch { ConfirmPurchaseLambda(fragment)() }
    }
}
