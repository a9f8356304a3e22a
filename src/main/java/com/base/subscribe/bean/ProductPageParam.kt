package com.base.subscribe.bean

/**
 * 商品页面参数
 */
data class ProductPageParam(
    val multiPage: String = "",
    val exitDialog: String = "",
    val disCount: String = "",
)
