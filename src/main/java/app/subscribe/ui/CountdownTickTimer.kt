/*
 * Counts down in one-second ticks, writing hours, minutes and seconds as two-digit strings into
 * three binding text views. The header container is hidden when the time runs out.
 */
package app.subscribe.ui

import android.os.CountDownTimer
import android.view.View
import com.common.pay.ui.SubMultiProductsFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTickTimer(
    millisInFuture: Long,
    private val fragment: SubMultiProductsFragment,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        fragment.binding?.headerContainer?.visibility = View.GONE
    }

    override fun onTick(t: Long) {
        // Hours are not wrapped. For example, 90,061,000 ms shows 25, 01, 01. %02d only pads, so
        // 100 hours shows 100.
        val hours = TimeUnit.MILLISECONDS.toHours(t)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(t) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(t) % 60
        fragment.binding?.apply {
            priceText?.text = String.format(Locale.getDefault(), "%02d", hours)
            originalPriceText?.text = String.format(Locale.getDefault(), "%02d", minutes)
            badgeText?.text = String.format(Locale.getDefault(), "%02d", seconds)
        }
    }
}
