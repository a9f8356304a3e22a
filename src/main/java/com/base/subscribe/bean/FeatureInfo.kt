package com.base.subscribe.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/** Missing in the tree; written from its users (FeatureAdapter, FeatureAdapter2, VipExpireDialog): one feature row, an icon and its text. */
@Keep
data class FeatureInfo(
    @DrawableRes val icon: Int,
    val msg: String,
)
