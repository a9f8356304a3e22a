package app.retain

import android.view.View
import app.subscribe.ui.LogoutDialog

/** Confirm buttons of small dialogs; kind 1: the logout dialog closes and runs its onConfirm. */
class RetainDialogClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            val dialog = target as LogoutDialog
            // Dismissed before onConfirm runs. A null onConfirm just closes the dialog.
            dialog.dismiss()
            dialog.onConfirm?.invoke()
        }
    }
}
