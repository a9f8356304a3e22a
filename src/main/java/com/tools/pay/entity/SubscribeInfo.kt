package com.tools.pay.entity

/** The active subscription of one channel; renewalStatus 1 means it renews. */
data class SubscribeInfo(
    val payChannel: Int? = null,
    val renewalStatus: Int = 0,
    val nextTime: Long? = null,
    val amount: Long? = null,
    val name: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val vipExpireTimeTimestamp: Long = 0L,
    val metaData: String? = null,
)
