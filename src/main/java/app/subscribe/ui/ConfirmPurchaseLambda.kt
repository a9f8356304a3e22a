/*
 * Runs LogoutLambda(2, null) on the IO dispatcher and reports the result with a toast. On success
 * it also starts the subscription status check and refreshes the user info.
 */
package app.subscribe.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.widget.Toast
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import login.LogoutLambda

class ConfirmPurchaseLambda(fragment: SubMultiProductsFragment) {
    private val f = fragment

    suspend operator fun invoke() {
        // The cast throws if the lambda returns anything other than a Boolean.
        val ok = withContext(Dispatchers.IO, LogoutLambda(2, null)) as Boolean
        if (ok) {
            Toast.makeText(f.requireContext(), R.string.l_s_o, Toast.LENGTH_SHORT).show()
            // Launches in the view model's scope and does not wait for the check to finish.
            SubscribeViewModel.launchHuaweiCheck(f.viewModel)
            f.refreshUserInfo()
        } else {
            Toast.makeText(f.requireContext(), R.string.l_f_k, Toast.LENGTH_SHORT).show()
        }
    }
}
