/*
 * Runs the logout on the IO dispatcher behind a loading indicator. On success it clears pay SDK
 * data, shows a toast, rechecks pay support and closes the confirm dialog; on failure it only
 * shows a toast.
 */
package app.page.handlers

import android.widget.Toast
import com.draritia.genie.R
import com.tools.pay.PaySdk
import app.pay.ui.PayConfirmDialog
import kotlinx.coroutines.withContext
import login.LogoutLambda
import kotlinx.coroutines.Dispatchers

internal class LogoutCoroutine(
    private val fragment: AccountFragment,
    private val dialog: PayConfirmDialog
) {

    suspend fun run() {
        fragment.showLoading()
        val dispatcher = Dispatchers.IO
        // The result is cast to Boolean, and true takes the success branch.
        val logout = withContext(dispatcher, LogoutLambda(2, null)) as Boolean
        if (logout) {
            PaySdk.clearAll()
            Toast
                .makeText(fragment.requireContext(), R.string.l_o_s, Toast.LENGTH_SHORT)
                .show()
            fragment.checkHuaweiPaySupport()
            dialog.dismiss()
        } else {
            Toast
                .makeText(fragment.requireContext(), R.string.l_o_f, Toast.LENGTH_SHORT)
                .show()
        }
        // Loading is hidden after either branch, and on failure the dialog stays open.
        fragment.hideLoading()
    }
}
