/*
 * A single click listener whose action depends on kind. Kind 0 lets the confirm dialog's handler
 * decide, kind 1 closes the phone-login web activity, and any other kind acts as a toolbar back
 * button.
 */
package app.pay.ui

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.product.base.ui.AppToolBar

class ClickDispatcher(
    val target: KeyEvent.Callback,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as PayConfirmDialog
                // A null handler counts as unhandled, and a true result keeps the dialog open.
                val handled = dialog.onConfirmHandler?.invoke(dialog) ?: false
                if (!handled) {
                    dialog.dismiss()
                }
            }
            1 -> {
                val activity = target as PhoneLoginWebClientActivity
                activity.finish()
            }
            // Kinds 2 and 3 (login and member-notice dialogs) are in DialogCancelDispatcher.
            else -> {
                val toolbar = target as AppToolBar
                // A set back listener replaces the default finish entirely.
                if (toolbar.onBackClickListener != null) {
                    toolbar.onBackClickListener?.invoke(view!!)
                    return
                }

                val context = toolbar.mContext
                // The toolbar finishes its context only when that context is an Activity;
                // otherwise the click does nothing.
                if (context is Activity) {
                    context.finish()
                }
            }
        }
    }
}
