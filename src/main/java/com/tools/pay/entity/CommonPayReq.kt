package com.tools.pay.entity

/** A pay order: Alipay's order string or sign url, or WeChat's pay request fields. */
data class CommonPayReq(
    val payOrderId: String? = null,
    val aliPayParams: String? = null,
    val isOnlySign: Boolean = false,
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String? = null,
)
