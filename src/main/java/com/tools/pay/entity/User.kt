package com.tools.pay.entity

/** The pay server's user; vip 1 is VIP until vipExpireTimeTimestamp (ms), forever when isForeverVip. */
data class User(
    val id: String = "",
    val bizId: String = "",
    val name: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val vip: Int = 0,
    val isForeverVip: Boolean = false,
    val vipExpireTimeTimestamp: Long = 0L,
    val expireTime: String? = null,
    val paymentThirdPlatformUserId: String? = null,
    val openId: String? = null,
    val phoneNum: String? = null,
) {
    /**
     * Reads vip alone. vipExpireTimeTimestamp and isForeverVip are not checked here.
     */
    val isVip: Boolean
        get() = vip == 1
}
