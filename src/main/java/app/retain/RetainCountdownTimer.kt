package app.retain

import android.os.CountDownTimer
import app.session.UserStore

/**
 * The second plan's offer countdown: each tick stores the time left (so reopening the dialog goes on
 * from there) and shows it; at the end the stored time is zero and the countdown area is hidden.
 */
class RetainCountdownTimer(
    millisInFuture: Long,
    private val dialog: RetainPlanDialog,
) : CountDownTimer(millisInFuture, 1_000) {

    /**
     * Ticks come about every 1,000 ms, so the stored time lags the real one by at most about a
     * second.
     */
    override fun onTick(millisUntilFinished: Long) {
        UserStore.saveCountdown(millisUntilFinished)
        dialog.updateCountdown(millisUntilFinished)
    }

    override fun onFinish() {
        UserStore.saveCountdown(0L)
        dialog.updateCountdown(0L)
        // The card is resized only at the finish, after the zero time is shown.
        dialog.resizeCardLayout()
    }
}
