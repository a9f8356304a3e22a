package app.click

import android.view.View
import com.base.subscribe.helper.SubRenewalNoticeDialog
import com.callaren.phonelogin.login.HwLoginFrag
import com.tools.pay.ui.SubInfoActivity

/** Ids 0, 3 and the rest of RouterClickListener, moved out: SubInfoActivity, SubRenewalNoticeDialog and HwLoginFrag set these clicks inline and have no onBackClick/onConfirmClick/selectType. */
class RouterClickListenerKinds(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 1 and 2 are not matched, so they go to selectType with the rest. target must suit
        // the branch taken.
        when (id) {
            0 -> SubInfoActivity.onBackClick(target as SubInfoActivity, v)
            3 -> SubRenewalNoticeDialog.onConfirmClick(target as SubRenewalNoticeDialog, v)
            else -> HwLoginFrag.selectType(target as HwLoginFrag, v)
        }
    }
}
