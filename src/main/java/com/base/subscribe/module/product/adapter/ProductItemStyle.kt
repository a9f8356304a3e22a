/*
 * Bundles the colors, drawables and animation names that style a product item and its badge,
 * countdown, pay-channel row, agreement button, subscribe button and banner.
 */
package com.base.subscribe.module.product.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * Every Int and Boolean field is a val. Every nullable color list, drawable and string is a var,
 * so those can be swapped on an existing style without building a new one.
 */
data class ProductItemStyle(
    val productItemBackground: Int,
    var productTitleTextColor: ColorStateList?,
    var productDescribeTextColor: ColorStateList?,
    var productOriginalPriceTextColor: ColorStateList?,
    var productPriceTextColor: ColorStateList?,
    var productItemBadge: Drawable?,
    var productItemBadgeTextColor: ColorStateList?,
    val productItemBadgeGravity: Int,
    val productItemBadgeRightShow: Boolean,
    var productItemBadgeRightLottie: String?,
    var countdownBackground: Drawable?,
    var countdownTextColor: ColorStateList?,
    // 渠道
    // 渠道和协议背景
    val payChannelBackground: Int,
    var payChannelTextColor: ColorStateList?,
    // 渠道按钮背景
    val payChannelButton: Int,
    var payChannelAliIcon: Drawable?,
    var payChannelWeChatIcon: Drawable?,
    var agreeButton: Drawable?,

    // 底部button
    var subButtonLottie: String?,
    var subButtonBadge: Drawable?,
    val subButtonBadgeTextColor: Int,
    val renewalTextColor: Int,


    // Banner
    var bannerBadge: Drawable?,
    val bannerTextColor: Int,
    val bannerIndicatorColor: Int,
    val bannerIndicatorSelectColor: Int,

    var payChannelHuaWeiIcon: Drawable?,
    var payChannelHonorIcon: Drawable?,
)
