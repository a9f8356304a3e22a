package subscribe.vip.adapter

import androidx.lifecycle.ViewModelProvider
import app.subscribe.ui.SubscribeViewModel
import com.common.pay.ui.SubMultiProductsFragment

/** kind 1 gives the purchase page's SubscribeViewModel; target must be a SubMultiProductsFragment. */
class DescriptorLazyInit(private val kind: Int, private val target: Any) : () -> SubscribeViewModel {
    /**
     * ViewModelProvider returns the fragment's stored instance on repeat calls. Any other target
     * type throws ClassCastException.
     */
    override fun invoke(): SubscribeViewModel = ViewModelProvider(target as SubMultiProductsFragment)[SubscribeViewModel::class.java]
}
