/*
 * Callback that, for a non-null SubscribeInfo, makes the fragment's content view fully opaque,
 * hides its dialog and passes the info to parseData. The position argument is ignored.
 */
package app.subscribe.ui2

import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.tools.pay.entity.SubscribeInfo

/**
 * SubscribeInfo 处理器
 */
class AutoRenewalInfoHandler(
    private val frag: AutoRenewalFrag
) : (SubscribeInfo?, Int) -> Unit {
    override fun invoke(info: SubscribeInfo?, position: Int) {
        // A null info leaves the view and the dialog untouched.
        if (info != null) {
            frag.mBinding?.contentView?.alpha = 1f
            frag.mBinding?.contentView?.alpha = 1f
            frag.hideDialog()
            frag.parseData(info)
        }
    }
}
