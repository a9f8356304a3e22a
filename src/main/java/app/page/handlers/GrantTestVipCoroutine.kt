/*
 * Adds VIP days through PaySdk, then fetches the user again through PayUtils2 and shows a
 * confirmation toast; run must be called from a coroutine.
 */
package app.page.handlers

import android.widget.Toast
import app.billing.PayUtils2
import com.draritia.genie.presentation.page.AboutActivity
import com.tools.pay.PaySdk

class GrantTestVipCoroutine(private val activity: AboutActivity) {

    suspend fun run() {
        PaySdk.addVipDay("13579", "02468")
        PayUtils2.fetchUser()
        Toast.makeText(activity, "已开启测试用户模式", Toast.LENGTH_SHORT).show()
    }
}
