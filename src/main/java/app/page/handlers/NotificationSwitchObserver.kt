/*
 * Runs a notification switch sync each time the owner reaches RESUMED, so returning from system
 * settings reapplies the current permission. Observe suspends until the owner is destroyed.
 */
package app.page.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class NotificationSwitchObserver(
    private val owner: LifecycleOwner,
    private val fragment: AccountFragment
) {

    suspend fun observe() {
        owner.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            NotificationSwitchSync(fragment).run()
        }
    }
}
