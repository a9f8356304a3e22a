package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.SingleProductFragment

/** [SingleProductFragment] 续费协议点击。 */
internal class SingleProductRenewClick(
    private val fragment: SingleProductFragment
) : ColoredClickableSpan(null) {
    override fun onClick(view: View) {
        // The span keeps its default colour; the clicked view is not used.
        fragment.clickRenewProtocol()
    }
}
