package app.retain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.PaySdkManager
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.common.pay.R
import login.OneKeyLogin

/**
 * The first plan's retention offer: the base dialog's product card (prices, renewal box, pay and
 * close) over the purchase page's products, fetched for its page; paying asks for login first where
 * the base does, and goes on after it (LoginResultListener).
 */
class RetainPlan1Dialog : SubBaseRetainDialog() {

    /**
     * The products shown are fetched for the page key "page1".
     */
    override fun onBindProductPage(): String = "page1"

    override fun onLogin() {
        // Kind 0 resumes payment through clickPay once login returns a user.
        OneKeyLogin.login(activity, LoginResultListener(0, this))
    }

    /**
     * Exactly one channel code is offered, chosen by whether Huawei pay is supported.
     */
    override fun payChanelConfig(): PayChanelConfig =
        PayChanelConfig(listOf(if (PaySdkManager.isSupportHuaweiPay()) 5 else 1))

    override fun createRenewalProtocolDialog(): SubBaseProtocolDialog = RenewalProtocolDialog(exitProduct)

    /**
     * attachToRoot is false because the dialog fragment attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_retain_plan_1, container, false)
}
