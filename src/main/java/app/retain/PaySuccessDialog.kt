/*
 * A payment-success dialog that only supplies its own layout, inflated without attaching it to the
 * container; everything else comes from SubBasePaySuccessDialog.
 */
package app.retain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.common.pay.R

/**
 * 支付结果界面（支付成功）
 */
class PaySuccessDialog : SubBasePaySuccessDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_pay_success, container, false)
    }

}
