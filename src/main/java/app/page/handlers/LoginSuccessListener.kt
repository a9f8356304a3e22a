/*
 * Invoked with no arguments, it launches the fragment's showResultToast inside the fragment's
 * lifecycleScope.
 */
package app.page.handlers

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Logs out through showResultToast. */
internal class LoginSuccessListener(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch { fragment.showResultToast() }
    }
}
