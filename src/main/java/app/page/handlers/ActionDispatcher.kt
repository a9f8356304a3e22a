/*
 * Runs a parameterless action chosen by kind, casting target to the type that kind expects, so a
 * mismatched target throws ClassCastException. Kind 0 shows a toast on a DebugActivity, kind 2
 * returns a classifier from a KType list, kind 1 throws, and every other value opens the
 * auto-renewal agreement page.
 */
package app.page.handlers

import android.widget.Toast
import com.draritia.genie.AppSdkInitializer
import com.draritia.genie.R
import com.draritia.genie.presentation.page.DebugActivity
import com.product.base.ui.WebViewActivity
import kotlin.reflect.KType

class ActionDispatcher(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                Toast.makeText(target as DebugActivity, "带星星图片的标签点击正常！", Toast.LENGTH_SHORT).show()
                Unit
            }
            // Kind 1 (the home list's decoration) is in ActionDispatcherKinds.
            1 -> throw IllegalArgumentException("kind $kind")
            // Throws if the list is empty; the result is the first type's classifier, which may be
            // null.
            2 -> (target as List<KType>)[0].classifier
            else -> {
                // Reached for kind 3 and above and for negative kinds; the target must be an
                // AppSdkInitializer.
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
