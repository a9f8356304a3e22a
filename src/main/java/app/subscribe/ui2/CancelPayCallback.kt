/*
 * Reports a cancelled payment to the fragment's subscription callback with code 4000 and message
 * "cancel", and then finishes the host activity.
 */
package app.subscribe.ui2

import com.base.subscribe.module.product.MultProductFragment

class CancelPayCallback constructor(
    val fragment: MultProductFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.subCallback?.payFailed(
            fragment.mSource,
            null,
            4000,
            "cancel"
        )
        // The report comes first, while the fragment is still attached, and a null activity skips
        // finishing.
        fragment.activity?.finish()
    }
}
