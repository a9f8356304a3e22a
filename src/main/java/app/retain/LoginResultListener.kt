package app.retain

import android.widget.Toast
import app.dialog.NovelTypeConfigDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.draritia.genie.presentation.page.DebugActivity

/**
 * Login results handed back by kind. Kind 0: a retention dialog's login (OneKeyLogin) ended; with a
 * user it goes on to pay the dialog's offer through the dialog's own pay click (consent, then pay).
 * Kind 1 (the optimize page's model picker) stands with that page. Kind 2: the debug page's novel-type
 * button opens the novel-type dialog and shows the pick.
 */
class LoginResultListener(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    /**
     * Kinds other than 0 and 2 have no branch here and do nothing.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val dialog = target as SubBaseRetainDialog
                // A null result means there is no user, so nothing is paid. A missing exitProduct
                // also skips payment.
                if (result != null) dialog.exitProduct?.let { dialog.clickPay(it) }
            }
            2 -> {
                val activity = target as DebugActivity
                // The picked option is only shown as a short toast. Nothing is stored.
                NovelTypeConfigDialog.Factory(activity, { option ->
                    Toast.makeText(activity, "Novel Type: ${option.value}", Toast.LENGTH_SHORT).show()
                }).show()
            }
        }
    }
}
