/*
 * Fetches the user again and shows clear_vip_success only when a non-null user comes back without
 * VIP; a null or still-VIP user shows nothing.
 */
package app.page.handlers

import android.widget.Toast
import app.billing.PayUtils2
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AboutActivity

class VipStatusCheckCoroutine(private val activity: AboutActivity) {

    suspend fun run() {
        val user = PayUtils2.fetchUser()
        if (user != null && !user.isVip) {
            Toast.makeText(activity, R.string.clear_vip_success, Toast.LENGTH_SHORT).show()
        }
    }
}
