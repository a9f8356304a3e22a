package app.click2

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import phonelogin.ui.PrivacyDialog

class SheetClickListener(
    val targetActivity: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The mode picks which host targetActivity is cast to, so a mismatched pair throws
        // ClassCastException on click.
        when (mode) {
            0 -> {
                ALiLoginActivity.onProtocolToggle(targetActivity as ALiLoginActivity, v)
            }
            1 -> {
                ForeverVipBuySuccessDialog.onButtonClick(targetActivity as ForeverVipBuySuccessDialog, v)
            }
            else -> {
                (targetActivity as PrivacyDialog).dismiss()
            }
        }

    }
}
