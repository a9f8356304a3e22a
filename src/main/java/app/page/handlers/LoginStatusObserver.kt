/*
 * Runs the login status toast action each time the owner reaches RESUMED. A pause cancels a
 * running action, and observe suspends until the owner is destroyed.
 */
package app.page.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class LoginStatusObserver(
    private val owner: LifecycleOwner,
    private val fragment: AccountFragment
) {

    suspend fun observe() {
        owner.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            LoginStatusToastAction(fragment).run()
        }
    }
}
