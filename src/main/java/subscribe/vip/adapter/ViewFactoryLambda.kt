package subscribe.vip.adapter

import android.view.View
import android.widget.TextView
import com.common.pay.R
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
            // Kinds 1 (NavDeepLink.d, an R8 name) and 2 (a FragmentHost built from a LoadingActivity) are in ViewFactoryLambdaKinds.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
