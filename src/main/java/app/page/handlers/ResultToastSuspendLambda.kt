package app.page.handlers

import android.widget.Toast
import com.draritia.genie.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.LogoutLambda

suspend fun AccountFragment.showResultToast() {
    // The logout runs on the IO dispatcher; this function resumes on the caller's context before
    // touching the UI.
    val success = withContext(Dispatchers.IO, LogoutLambda(2, null))
    if (success) {
        Toast.makeText(requireContext(), R.string.l_s_o, Toast.LENGTH_SHORT).show()
        // Only refreshed after a successful logout, so a failed attempt leaves the shown login
        // state unchanged.
        // The login state is re-read as the logout row does after success (updateLoginState is not defined).
        checkHuaweiPaySupport()
    } else {
        Toast.makeText(requireContext(), R.string.l_f_k, Toast.LENGTH_SHORT).show()
    }
}
