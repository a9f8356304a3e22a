/*
 * Shows one non-cancelable ProgressBar dialog, built on the first show and reused afterwards; hide
 * only dismisses it.
 */
package base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * The loading indicator that LoadingActivity and FragmentHost show while work runs.
 */
internal class LoadingDialogHost(private val context: () -> Context?) {
    private var dialog: Dialog? = null

    fun show() {
        val ctx = context() ?: return
        // The dialog keeps the context of its first show; later contexts are only checked for
        // null.
        val shown = dialog ?: Dialog(ctx).apply {
            setContentView(ProgressBar(ctx))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable())
        }
        dialog = shown
        if (!shown.isShowing) shown.show()
    }

    fun hide() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
