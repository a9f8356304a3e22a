package subscribe.vip.adapter

import android.view.View
import android.widget.TextView
import androidx.navigation.NavDeepLink
import com.common.pay.R
import host.FragmentHost
import loading.LoadingActivity
import kotlin.jvm.functions.Function0

class ViewFactoryLambda(
    private val kind: Int,
    private val owner: Any
) : Function0<Any?> {

    /**
     * kind picks the cast of owner: 0 a View, 1 a NavDeepLink, anything else a LoadingActivity.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Returns null if the view has no child with that id.
            0 -> return (owner as View).findViewById<TextView>(R.id.cycle_desc)
            1 -> return NavDeepLink.d(owner as NavDeepLink)
            else -> {
                val activity = owner as LoadingActivity
                return FragmentHost(activity)
            }
        }
    }
}
