package app.click2

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

/** Modes 0 and 1 of app.click2.DialogClickListener, moved out: ALiLoginActivity and MemberNoticeDialog set these clicks inline and have no onLoginClick/onCloseClick. */
class DialogClickListenerKinds(
    val targetActivity: View.OnCreateContextMenuListener,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only mode 0 is the login click. Every other mode casts to MemberNoticeDialog, so a
        // mismatched target throws ClassCastException.
        when (mode) {
            0 -> {
                ALiLoginActivity.onLoginClick(targetActivity as ALiLoginActivity, v);
            }
            else -> {
                MemberNoticeDialog.onCloseClick(targetActivity as MemberNoticeDialog, v)
            }
        }
    }
}
