package app.retain

import phonelogin.support.PhoneLoginListener

/** Delayed start of the second retention plan's pay button pulse (kind 0). */
class DelayedStartAction(private val kind: Int, private val dialog: RetainPlanDialog) : Runnable {
    override fun run() {
        // Other kinds do nothing. The pulse runs on the plan dialog's pay button.
        if (kind == 0) PhoneLoginListener.startPulseAnimation(dialog.binding.btnPay)
    }
}
