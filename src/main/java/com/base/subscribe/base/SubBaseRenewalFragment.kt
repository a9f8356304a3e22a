/*
 * Shows the user's auto-renewal contract. On view creation it finds views with fixed ids;
 * fetchData then shows a loading dialog, queries the renewal status and either fills in price,
 * next charge time and channel or disables the cancel view. Cancelling goes through the subclass's
 * dialog, and a successful cancel runs fetchData again, which reports failure once renewal is off.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui2.TimeFormatter
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.utils.AmountUtil
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.launch

/**
 * 自动续费页（模板）：查询当前签约，展示价格、下次扣款时间和渠道；取消续费经 [createCancelRenewalDialog] 确认后发往支付服务。
 */
abstract class SubBaseRenewalFragment : Fragment() {

    var tvPrice: TextView? = null
    var tvDate: TextView? = null
    var tvPayChannel: TextView? = null
    var vCancel: View? = null
    var mSubscribeInfo: SubscribeInfo? = null
    private var loadingDialog: Dialog? = null

    abstract fun createLoadingDialog(): Dialog?

    abstract fun createCancelRenewalDialog(): SubBaseCancelRenewalDialog

    abstract fun fetchDataSuccess()

    abstract fun fetchDataFailed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPrice = view.findViewById(R.id.renewal_price)
        tvDate = view.findViewById(R.id.renewal_date)
        tvPayChannel = view.findViewById(R.id.renewal_pay_channel)
        vCancel = view.findViewById(R.id.tv_renewal_manager)
        vCancel?.setOnClickListener { showCancelRenewalDialog() }
        fetchData()
    }

    fun fetchData() {
        // Created on the first fetch and reused by every later one.
        loadingDialog = loadingDialog ?: createLoadingDialog()
        loadingDialog?.show()
        lifecycleScope.launch {
            // Any query exception is treated like having no contract.
            val info = runCatching { UserManager.queryRenewalStatus() }.getOrNull()
            loadingDialog?.dismiss()
            mSubscribeInfo = info
            // Only status 1 fills the views; any other status or a null result disables cancel and
            // calls fetchDataFailed.
            if (info?.renewalStatus == 1) {
                // A missing amount is shown as 0 through AmountUtil.changeF2Y.
                tvPrice?.text = AmountUtil.changeF2Y(info.amount ?: 0L)
                // A missing nextTime is formatted as 0.
                tvDate?.text = TimeFormatter.format("yyyy.MM.dd HH:mm", info.nextTime ?: 0L)
                tvPayChannel?.text = channelName(info.payChannel)
                vCancel?.isEnabled = true
                fetchDataSuccess()
            } else {
                vCancel?.isEnabled = false
                fetchDataFailed()
            }
        }
    }

    /**
     * Any channel other than the three constants, null included, shows the pay_sdk_alipay_app
     * string.
     */
    private fun channelName(channel: Int?) = getString(
        when (channel) {
            PaySdk.PAY_CHANNEL_HUAWEI -> com.tools.pay.R.string.pay_sdk_huawei_pay
            PaySdk.PAY_CHANNEL_HONOR -> com.tools.pay.R.string.pay_sdk_honor_pay
            PaySdk.PAY_CHANNEL_WX -> com.tools.pay.R.string.pay_sdk_wx_app
            else -> com.tools.pay.R.string.pay_sdk_alipay_app
        }
    )

    private fun showCancelRenewalDialog() {
        // No dialog opens until a fetch has returned a contract that has a channel.
        val channel = mSubscribeInfo?.payChannel ?: return
        createCancelRenewalDialog().apply {
            onClickCancelRenewal = {
                dismiss()
                lifecycleScope.launch {
                    val resp = PaySdk.cancelSubscribe(channel)
                    // The page is refreshed only when the call succeeds and its result is true;
                    // otherwise the screen stays as it was.
                    if (resp?.isSuccess() == true && resp.result == true) fetchData()
                }
            }
        }.show()
    }
}
