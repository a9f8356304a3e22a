package app.click2

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog

/** Modes 0 and 1 of SheetClickListener, moved out: ALiLoginActivity and ForeverVipBuySuccessDialog set these clicks inline and have no onProtocolToggle/onButtonClick. */
class SheetClickListenerKinds(
    val targetActivity: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 needs an ALiLoginActivity target. Every other mode needs a
        // ForeverVipBuySuccessDialog, or the cast throws.
        when (mode) {
            0 -> {
                ALiLoginActivity.onProtocolToggle(targetActivity as ALiLoginActivity, v)
            }
            else -> {
                ForeverVipBuySuccessDialog.onButtonClick(targetActivity as ForeverVipBuySuccessDialog, v)
            }
        }
    }
}
