/*
 * Dialog click callback that starts the logout in the activity's lifecycle scope, which cancels it
 * if the activity is destroyed.
 */
package app.page.handlers

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.pay.ui.PayConfirmDialog
import kotlinx.coroutines.launch

internal class ConfirmDialogHandler(
    private val activity: FragmentActivity,
    private val fragment: AccountFragment,
    private val dialog: PayConfirmDialog
) : Function1<Dialog, Boolean> {

    override fun invoke(dialog: Dialog): Boolean {
        val scope = activity.lifecycleScope
        scope.launch {
            // This uses the PayConfirmDialog field, not the dialog argument.
            LogoutCoroutine(fragment, this@ConfirmDialogHandler.dialog).run()
        }
        // Returns false at once, before the launched logout finishes.
        return false
    }
}
