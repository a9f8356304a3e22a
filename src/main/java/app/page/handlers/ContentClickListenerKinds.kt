package app.page.handlers

import android.view.View
import com.base.subscribe.module.renewal.dialog.CancelRenewalDialog
import com.base.subscribe.module.renewal.frag.OpenRecordFrag

/** Kinds 1 and 2 of ContentClickListener, moved out of the writing page's listener: CancelRenewalDialog and OpenRecordFrag set these clicks inline and have no onRenewalCancelClick/onRecordClick. */
class ContentClickListenerKinds(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (kind) {
            1 -> CancelRenewalDialog.onRenewalCancelClick(target as CancelRenewalDialog, p0)
            else -> OpenRecordFrag.onRecordClick(target as OpenRecordFrag, p0)
        }
    }
}
