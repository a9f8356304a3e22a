package com.tools.pay.entity

/** One purchase record; refundOrderStatus 0 in progress, 1 refunded, 2 refused, 3 may apply. */
data class SubscribeRecord(
    val title: String? = null,
    val appName: String? = null,
    val channel: Int = 0,
    val channelStr: String? = null,
    val skuDays: Int = 0,
    val payOrderId: String? = null,
    val transactionId: String? = null,
    val payTimeStr: String? = null,
    val vipStartTimeStr: String? = null,
    val vipEndTimeStr: String? = null,
    val refundOrderStatus: Int = 3,
    val vipExpireStatus: Int = 0,
)
