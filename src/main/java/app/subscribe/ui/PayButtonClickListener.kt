package app.subscribe.ui

import android.view.View
import com.common.pay.ui.SubMultiProductsFragment

/** The purchase page's pay button (kind 0): pays for the selected product. */
class PayButtonClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            val fragment = target as SubMultiProductsFragment
            // With no product selected the click does nothing.
            fragment.getCurSelectedProduct()?.let { fragment.clickPay(it) }
        }
    }
}
