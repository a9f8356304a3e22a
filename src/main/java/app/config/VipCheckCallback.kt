/*
 * Runs ifVip for VIP users. A non-VIP user gets one free run per source, tracked by a preference
 * flag that defaults to true, and is then sent to the subscription page for that source.
 */
package app.config

import androidx.fragment.app.FragmentActivity
import app.billing.PayUtils2
import com.tools.pay.entity.User

class VipCheckCallback(
    private val ifVip:() -> Unit,
    private val presenter: VipChecker,
    private val source:String,
    private val activity:FragmentActivity?,
):(User?)->Unit {

    override fun invoke(it: User?) {
        if (it?.isVip==true) {
            ifVip.invoke()
        }else{
            if (presenter.prefs().getBoolean(""+source,true)){
                ifVip.invoke()
                presenter.prefs().edit().putBoolean("$source",false).apply()
            }else{
                PayUtils2.toSubPageWithSource(activity!!,source)
            }
        }
    }
}
