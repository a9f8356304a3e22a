package app.subscribe.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

/** Action 1 and the rest of app.subscribe.ui.DialogClickListener, moved out: PlPhoneInputFrag's onHuaweiLoginClick is private to its companion (its own listener calls it), app.dialog.ConfirmDialog is missing (the ConfirmDialogs in the tree have no onConfirm). */
class DialogClickListenerKinds(
    private val target: View.OnCreateContextMenuListener,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 1 hands the click to PlPhoneInputFrag. Every other action is treated as a
        // ConfirmDialog confirm.
        when (action) {
            1 -> PlPhoneInputFrag.onHuaweiLoginClick(target as PlPhoneInputFrag, view)
            else -> {
                val dialog = target as ConfirmDialog
                // Dismissed before onConfirm runs. A null onConfirm just closes the dialog.
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
        }
    }
}
