/*
 * Clickable span built with the given text color that passes each tap to the fragment's
 * clickproRenewal handler.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.MultProductFragment

class RenewalClick constructor(
    val fragment: MultProductFragment,
    textColor: Int
) : ColoredClickableSpan(textColor) {
    override fun onClick(view: View) {
        fragment.clickproRenewal()
    }
}
