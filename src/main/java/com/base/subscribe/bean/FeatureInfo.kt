package com.base.subscribe.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

/** One feature row, an icon and its text. */
@Keep
data class FeatureInfo(
    @DrawableRes val icon: Int,
    val msg: String,
)
