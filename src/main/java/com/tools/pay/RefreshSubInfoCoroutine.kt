/*
 * Loads subscription details for SubInfoActivity and fills its views. refreshSubInfo queries
 * channels in order and keeps the first result that has a pay channel. It stores that channel in
 * selectedIndex for runCancelSubscribe. It enables the cancel button only when renewalStatus is 1.
 */
package com.tools.pay

import java.text.SimpleDateFormat
import java.util.Locale

suspend fun refreshSubInfo(activity: com.tools.pay.ui.SubInfoActivity) {
    // Query the channels in turn until one reports a pay channel.
    val result = activity.channels.fold(null as com.tools.pay.entity.SubscribeInfo?) { acc, index ->
        if (acc == null || acc.payChannel == null) {
            PaySdk.querySubscribeInfo(index)
        } else acc
    }
    val info = result ?: com.tools.pay.entity.SubscribeInfo()
    // -1 marks that no channel was found.
    activity.selectedIndex = info.payChannel ?: -1

    activity.findViewById<android.widget.TextView>(R.id.next_pay_date).text =
        info.nextTime?.let {
            if (it > 0) {
                try {
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(it)
                } catch (e: Exception) {
                    ""
                }
            } else activity.getString(R.string.pay_sdk_no_sub_info)
        }
            ?: activity.getString(R.string.pay_sdk_no_sub_info)

    activity.findViewById<android.widget.TextView>(R.id.next_pay_amount).text =
        info.amount?.let { if (it > 0) "${it / 100f}元" else activity.getString(R.string.pay_sdk_no_sub_info) }
            ?: activity.getString(R.string.pay_sdk_no_sub_info)

    activity.findViewById<android.widget.TextView>(R.id.pay_channel).text =
        info.payChannel?.let { PaySdk.getPayChannelAppName(it) } ?: activity.getString(R.string.pay_sdk_no_sub_info)

    activity.findViewById<android.widget.TextView>(R.id.cancel_sub).setEnabled(info.renewalStatus == 1)
}
