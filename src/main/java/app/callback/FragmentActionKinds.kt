package app.callback

import com.product.base.ui.WebViewActivity

/** The other mode of FragmentAction, moved out: WebViewActivity has no callbackInvoked flag. */
class FragmentActionKinds(val mode: Int, val binding: Any) :
    () -> Any {
    /**
     * mode is not read, and binding must be a WebViewActivity or the cast throws.
     */
    override fun invoke(): Any {
        (binding as WebViewActivity).callbackInvoked = true
        // Only a flag is set here, so Unit is returned to satisfy the Any result.
        return Unit
    }
}
