/*
 * Serves two unrelated callbacks for one owner. As an insets listener it pads a MainChatView's
 * content container above the system bars. As a success listener it passes the result to HWA to
 * start the IAP activity, which needs an Activity owner.
 */
package app.insets

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.chat.main.MainChatView
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.tools.pay.platform.HWA
import tasks.SuccessListener

class WindowInsetsHandler(private val owner: Any) : SuccessListener, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Apply the padding only once, then stop listening
        ViewCompat.setOnApplyWindowInsetsListener((owner as MainChatView).viewBinding.content.container, null)
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom system-bar inset is applied; the other three sides are set to 0.
        owner.viewBinding.content.container.setPadding(0, 0, 0, bars.bottom)
        return insets
    }

    override fun onSuccess(obj: Any?) {
        HWA.startIapActivityResult(owner as Activity, obj as StartIapActivityResult)
    }
}
