/*
 * Clickable span built with a null color that passes each tap to the fragment's service-protocol
 * handler.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.SingleProductFragment

class ServiceProtocolClick constructor(
    val fragment: SingleProductFragment
) : ColoredClickableSpan(null) {
    override fun onClick(view: View) {
        fragment.clickServiceProtocol()
    }
}
