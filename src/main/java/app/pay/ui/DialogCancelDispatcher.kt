package app.pay.ui

import android.view.KeyEvent
import android.view.View
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.product.dialog.MemberNoticeDialog

// Moved out of ClickDispatcher.kt (kinds 2 and 3), whose kind 0 confirms the pay confirm dialog: the login and
// member-notice dialogs' cancel, which dismisses them as their own close buttons do.
class DialogCancelDispatcher(
    val target: KeyEvent.Callback,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 2 is the login dialog. Every other kind is treated as the member-notice dialog, and
        // a target of any other type fails the cast.
        when (kind) {
            2 -> {
                val dialog = target as LoginAlterDialog
                dialog.dismiss()

            }
            else -> {
                val dialog = target as MemberNoticeDialog
                dialog.dismiss()

            }
        }
    }
}
