/*
 * Runs an AI extractor action for VIP users. A non-VIP user gets one free run per extractor,
 * remembered in a preference keyed by the extractor's function name, and later calls open the
 * subscription page.
 */
package app.config

import androidx.fragment.app.FragmentActivity
import app.billing.PayUtils2
import app.json.toFunctionName
import app.page.handlers.ExtractorAction
import com.draritia.genie.presentation.page.AiFunction
import com.tools.pay.entity.User

class AiVipCheckCallback(
    private val ifVip:ExtractorAction,
    private val presenter: VipChecker,
    private val aiExtractor: AiFunction.AiExtractor,
    private val activity:FragmentActivity?,
):(User?)->Unit {

    override fun invoke(it: User?) {
        if (it?.isVip==true) {
            ifVip()
        }else{
            if (presenter.prefs().getBoolean("${aiExtractor.toFunctionName()}",true)){
                ifVip()
                presenter.prefs().edit().putBoolean("${aiExtractor.toFunctionName()}",false).apply()
            }else{
                // The free run is used up here, so activity must be non-null or !! throws.
                PayUtils2.toSubPageWithSource(activity!!,aiExtractor.tag)
            }
        }
    }
}
