package app.page.handlers

import android.view.View
import com.base.subscribe.module.renewal.dialog.CancelRenewalDialog
import com.base.subscribe.template.SubDefaultCancelRenewalDialog

/** Kind 1 and the rest of DispatchingClickListener, moved out of the writing page's listener: the renewal dialogs set their cancel clicks inline and have no onCancelClick. */
class DispatchingClickListenerKinds(
    private val target: View.OnCreateContextMenuListener,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> CancelRenewalDialog.onCancelClick(target as CancelRenewalDialog, v)
            else -> SubDefaultCancelRenewalDialog.onCancelClick(target as SubDefaultCancelRenewalDialog, v)
        }
    }
}
