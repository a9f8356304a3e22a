package app.callback

import com.product.base.ui.WebViewActivity

/**
 * One callback type shared by two callers; mode decides how binding is cast and what comes back.
 */
class FragmentAction(val mode: Int, val binding: Any) :
    () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                (binding as ChatFragment).requireParentFragment()
            }

            else -> {
                (binding as WebViewActivity).callbackInvoked = true
                // Only a flag is set here, so Unit is returned to satisfy the Any result.
                Unit
            }
        }

    }
}
