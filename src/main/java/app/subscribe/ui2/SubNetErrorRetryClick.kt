/*
 * Retry click for the network error dialog: runs the retry callback if one is set, then dismisses
 * the dialog.
 */
package app.subscribe.ui2

import android.view.View
import com.base.subscribe.dialog.SubNetErrorDialog

class SubNetErrorRetryClick(private val dialog: SubNetErrorDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        val callback = dialog.retryCallback
        callback?.invoke()
        dialog.dismiss()
    }
}
