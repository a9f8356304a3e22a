/*
 * Packs a host and an action kind into a no-argument callback; calling it with kind RETAINED
 * finishes the host, and other kinds do nothing.
 */
package app.subscribe.ui

import base.ActivityHost
import com.common.pay.ui.SubRetentionActivity

internal class RetainAction(target: ActivityHost, action: Int) : () -> Unit {

    companion object {
        const val RETAINED = 0
    }

    private val kind: Int
    private val target: ActivityHost

    init {
        this.kind = action
        this.target = target
    }

    override fun invoke() {
        when (kind) {
            // The cast fails at run time unless the host is a SubRetentionActivity.
            RETAINED -> {
                (target as SubRetentionActivity).finish()
            }

            // The other kind (the media picker's overlay) is in RetainActionKinds.
        }
    }
}
