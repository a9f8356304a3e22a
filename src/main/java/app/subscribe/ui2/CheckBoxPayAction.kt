/*
 * Action that marks the renewal checkbox in the helper's root view, then starts payment for the
 * stored product and channel.
 */
package app.subscribe.ui2

import android.view.View
import android.widget.CheckBox
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper

/**
 * CheckBox 支付 Action
 */
class CheckBoxPayAction(
    private val helper: SubBaseHelper,
    private val productEntity: ProductEntity,
    private val payChannel: Int
) : () -> Unit {
    override fun invoke() {
        val checkBox = helper.rootView?.findViewById<View>(
            R.id.sub_renewal_check_box
        )

        // A CheckBox is checked, and any other view with that id is marked selected instead. If no
        // such view exists, payment still proceeds.
        checkBox?.let {
            if (it is CheckBox) {
                it.isChecked = true
            } else {
                it.isSelected = true
            }
        }
        helper.handlePay(productEntity, payChannel)
    }
}
