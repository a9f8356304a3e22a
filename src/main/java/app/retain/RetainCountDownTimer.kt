/*
 * Counts down the retain offer once per second, writing hours, minutes and seconds as two-digit
 * numbers into the dialog's three counter views. When time runs out, it hides the counter
 * container.
 */
package app.retain

import android.os.CountDownTimer
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Countdown timer that updates the retain plan dialog's counter and hides it when finished. */
class RetainCountDownTimer(
    millisInFuture: Long,
    private val dialog: RetainPlanDialog2,
) : CountDownTimer(millisInFuture, 1_000) {

    override fun onTick(millisUntilFinished: Long) {
        // Example: 3,723,000 ms gives hour 1, minute 62 % 60 = 2 and second 3723 % 60 = 3, which
        // display as 01, 02 and 03.
        val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

        dialog.binding.shippingText.text = String.format(Locale.getDefault(), "%02d", hour)
        dialog.binding.taxText.text = String.format(Locale.getDefault(), "%02d", minute)
        dialog.binding.discountText.text = String.format(Locale.getDefault(), "%02d", second)
    }

    override fun onFinish() {
        dialog.binding.itemsContainer.visibility = View.GONE
    }
}
