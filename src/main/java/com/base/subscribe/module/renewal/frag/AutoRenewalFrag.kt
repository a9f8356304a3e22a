/*
 * Loads the user's active auto-renewal subscription and lets them cancel it. Each view lifecycle
 * starts one load: onResume sets the visible flag and calls lazyData. lazyData then queries three
 * pay channels in parallel and passes the highest-priority active result to a callback. parseData
 * fills the price, next-renewal time and action label, and stores the channel. When the label
 * reads as the cancel action, a tap opens a confirmation dialog, and sendCloseNet cancels the
 * subscription on the stored channel.
 */
package com.base.subscribe.module.renewal.frag

import com.base.subscribe.utils.AmountUtil as PriceFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.R
import com.base.subscribe.module.renewal.dialog.CancelRenewalDialog
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.subscribe.ui2.AutoRenewalCloseLambda
import app.subscribe.ui2.AutoRenewalInfoHandler
import app.subscribe.ui2.FragAutoRenewalBinding
import app.subscribe.ui2.TimeFormatter

class AutoRenewalFrag : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Every view write goes through
     * ?., so a coroutine result that arrives after the view is gone is dropped.
     */
    @JvmField
    var mBinding: FragAutoRenewalBinding? = null

    /**
     * 是否已经被显示
     */
    private var isPageVisible = false

    /**
     * 是否是第一次显示
     */
    private var isFirst = true

    /**
     * 当前续期的支付渠道
     */
    private var mCurrentSubPayChanel = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragAutoRenewalBinding.inflate(inflater, container, false)
            .apply { mBinding = this }
            .root
    }

    override fun onDestroyView() {
        mBinding = null
        hideDialog()
        // Restoring isFirst lets the next created view load its data again.
        isFirst = true
        isPageVisible = false
        super.onDestroyView()
    }

    private fun lazyData() {
        // Both flags must hold, so the first onResume of a view triggers the query and later
        // resumes skip it.
        if (isPageVisible && isFirst) {
            isFirst = false
            showDialog()
            querySubscribeInfo(AutoRenewalInfoHandler(this))
        }
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
        lazyData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.tvRenewalManager?.setOnClickListener {
            // The label text acts as the state. Only the cancel label, which parseData sets when
            // renewalStatus is 1, opens the dialog, and taps on the closed label do nothing.
            if (mBinding?.tvRenewalManager?.text == getString(R.string.str_cancel_auto_renewal)) {
                showCancelDialog()
            }
        }
    }

    /**
     * 解析续期纪录展示
     */
    fun parseData(info: SubscribeInfo) {
        // When no channel is active this stays -1, and sendCloseNet would pass -1 to
        // cancelSubscribe.
        mCurrentSubPayChanel = info.payChannel ?: -1
        info.amount?.toLong()?.let { mBinding?.tvRenewalPrice?.text=PriceFormatter.changeF2Y(it.toString()) }
        info.nextTime?.toLong()?.let { mBinding?.tvRenewalTime?.text=TimeFormatter.format("yyyy.MM.dd HH:mm", it) }
        mBinding?.tvRenewalManager?.text =
            if (info.renewalStatus == 1) getString(R.string.str_cancel_auto_renewal) else getString(R.string.str_close)
    }

    /**
     * 展示弹窗
     */
    private fun showCancelDialog() {

        CancelRenewalDialog(
            requireContext(),
            AutoRenewalCloseLambda(this)
        ).show()
    }

    /**
     * 关闭续期网络请求
     */
    fun sendCloseNet() {
        showDialog()
        lifecycleScope.launch {
            val resp = PaySdk.cancelSubscribe(mCurrentSubPayChanel)
            if (resp?.message?.isSuccess() == true) {
                // The label changes only on success. On failure it keeps the cancel text so the
                // user can try again.
                mBinding?.tvRenewalManager?.text = getString(R.string.str_close)
            }
            // This re-queries only if isFirst has been reset; after the first load it does
            // nothing.
            lazyData()
            hideDialog()
        }
    }

    /**
     * 判断续期信息
     */
    fun querySubscribeInfo(onRes: (SubscribeInfo?, channel: Int) -> Unit) {
        lifecycleScope.launch {
            runCatching {
                // The three async requests run at the same time, so the order they are awaited in
                // does not change the result.
                val huaWeiDeferred = async {
                    PaySdk.querySubscribeInfo(
                        5
                    )
                }
                val zhiFuBaoDeferred = async { PaySdk.querySubscribeInfo(1) }
                val honorDeferred = async {
                    PaySdk.querySubscribeInfo(
                        7
                    )
                }

                val infoData1 = huaWeiDeferred.await()
                val infoHuaWeiEntity =
                    if (infoData1 == null) false else infoData1.renewalStatus == 1
                val infoData2 = honorDeferred.await()
                val infoHonorEntity =
                    if (infoData2 == null) false else infoData2.renewalStatus == 1
                val infoData3 = zhiFuBaoDeferred.await()
                val infoAliPayEntity =
                    if (infoData3 == null) false else infoData3.renewalStatus == 1


                // Priority is fixed as 7, then 5, then 1. For example, if channels 5 and 1 are
                // both active, onRes gets infoData1 with channel 5.
                when {
                    infoHonorEntity -> onRes(infoData2, 7)

                    infoHuaWeiEntity -> onRes(infoData1, 5)

                    infoAliPayEntity -> onRes(infoData3, 1)

                    else -> onRes(null, -1)
                }
            }.onFailure {
                onRes(null, -1)
            }
        }
    }

    private fun showDialog() {
    }

    fun hideDialog() {
    }

}
