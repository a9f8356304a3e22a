/*
 * Replaces the back action for the multi-products fragment. It finishes the hosting activity, then
 * 300 ms later on the main thread starts the retention activity from the last tracked activity
 * that is not finishing.
 */
package app.subscribe.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import com.common.pay.ui.SubMultiProductsFragment
import com.common.pay.ui.SubRetentionActivity
import stack.ActivityStack

class BackPressExitCallback(
    private val fragment: SubMultiProductsFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A detached fragment has no activity, so the back press is consumed and nothing happens.
        val activity = fragment.activity ?: return
        activity.finish()
        // Shortly after closing, open the retention page from the topmost live activity
        Handler(Looper.getMainLooper()).postDelayed({
            // Activities that are finishing, such as the one just closed, are skipped. If none is
            // left, nothing is started.
            val topActivity = ActivityStack.activities.lastOrNull { !it.isFinishing }
            topActivity?.let {
                it.startActivity(Intent(it, SubRetentionActivity::class.java))
            }
        }, 300L)
    }
}
