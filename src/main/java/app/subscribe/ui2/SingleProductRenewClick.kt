package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.SingleProductFragment

/** [SingleProductFragment] 续费协议点击。 */
internal class SingleProductRenewClick(
    private val fragment: SingleProductFragment
) : HashUtil(null) {
    override fun onClick(view: View) {
        // HashUtil is given null here; the clicked view is not used.
        fragment.clickRenewProtocol()
    }
}
