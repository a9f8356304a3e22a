/*
 * Click handler that closes the given network-error dialog, whichever view was clicked.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.dialog.SubNetErrorDialog

class SubNetErrorDismiss constructor(
    val dialog: SubNetErrorDialog
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
