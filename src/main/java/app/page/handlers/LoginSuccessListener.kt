package app.page.handlers

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Missing in the tree; written from its one caller, the account row's logout confirm: logs out through showResultToast. */
internal class LoginSuccessListener(private val fragment: AccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch { fragment.showResultToast() }
    }
}
