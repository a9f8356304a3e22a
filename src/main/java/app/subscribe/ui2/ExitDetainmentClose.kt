/*
 * Click handler that dismisses the exit-detainment dialog and then reports the close to its
 * subscription callback, if one is set.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ExitDetainmentClose constructor(
    val dialog: VipExitDetainmentDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        dialog.subCallback?.clickClose()
    }
}
