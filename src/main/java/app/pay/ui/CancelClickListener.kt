package app.pay.ui

import android.view.View

/** The pay confirm dialog's cancel button: the cancel handler may keep the dialog open by returning true. */
class CancelClickListener(private val kind: Int, private val dialog: PayConfirmDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing handler counts as not handled, so the dialog dismisses.
        val handled = dialog.onCancelHandler?.invoke(dialog) ?: false
        if (!handled) {
            dialog.dismiss()
        }
    }
}
