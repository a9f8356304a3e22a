package app.retain

import com.base.subscribe.base.dialog.SubBaseRetainDialog

/**
 * Login results handed back by kind. Kind 0: a retention dialog's login (OneKeyLogin) ended; with a
 * user it goes on to pay the dialog's offer through the dialog's own pay click (consent, then pay).
 * Kind 1 (the optimize page's model picker) stands with that page.
 */
class LoginResultListener(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val dialog = target as SubBaseRetainDialog
                if (result != null) dialog.exitProduct?.let { dialog.clickPay(it) }
            }
        }
    }
}
