package com.base.subscribe.bean

/** The pay user as the subscribe library keeps it (user_sp), with whether a subscription renews. */
class UserInfo {
    var id: String? = null
    var bizId: String? = null
    var name: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var isVip: Boolean = false
    var isForeverVip: Boolean = false
    var vipExpireTimeTimestamp: Long = 0L
    var paymentThirdPlatformUserId: String? = null
    var isRenewal: Boolean = false
    var openId: String? = null
    var phoneNum: String? = null

    /**
     * Prints only the id and VIP fields. Name, nick name, phone number, open id and avatar are
     * left out of the text.
     */
    override fun toString() = "UserInfo(id=$id, isVip=$isVip, expire=$vipExpireTimeTimestamp, forever=$isForeverVip, renewal=$isRenewal)"
}
