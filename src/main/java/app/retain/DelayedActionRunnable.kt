/*
 * Runs one of two deferred UI actions chosen by kind: 0 starts the pulse animation on a
 * RetainPlanDialog2's totalText, and any other value shows the target as a SearchView.
 */
package app.retain

import android.view.KeyEvent
import com.google.android.material.search.SearchView
import phonelogin.support.PhoneLoginListener

/** Handles delayed view actions. */
class DelayedActionRunnable(
    private val target: KeyEvent.Callback,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // The target is cast to whatever kind implies, so a target of a different type fails with
        // a ClassCastException.
        when (kind) {
            0 -> PhoneLoginListener.startPulseAnimation((target as RetainPlanDialog2).binding.totalText)
            else -> (target as SearchView).show()
        }
    }
}
