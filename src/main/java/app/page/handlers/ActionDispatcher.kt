package app.page.handlers

import android.widget.Toast
import app.recycler.RecyclerDecorationFactory
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.R
import com.draritia.genie.presentation.page.DebugActivity
import com.draritia.genie.presentation.page.HomeFragment
import com.product.base.ui.WebViewActivity
import kotlin.reflect.KType

/**
 * Function0 counterpart of the multi-purpose callback; kind selects the branch and target must
 * match that branch's cast.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                // The 0 is the short toast duration.
                Toast.makeText(target as DebugActivity, "带星星图片的标签点击正常！", 0).show()
                Unit
            }
            1 -> {
                val homeFragment = target as HomeFragment
                val context = homeFragment.requireContext()
                val config = RecyclerDecorationFactory.create(context)
                config.enabled = true
                config.configure(11, 1)
                config.build()
            }
            // Returns the classifier of the first type only; an empty list throws
            // IndexOutOfBoundsException.
            2 -> (target as List<KType>)[0].classifier
            else -> {
                WebViewActivity.WebViewCompanion.start(
                    (target as AppSdkInitializer).app,
                    R.string.auto_renewal_protocol_url,
                    R.string.app_auto_renewal_protocol_text,
                )
                Unit
            }
        }
    }
}
