package com.base.subscribe.bean

import androidx.annotation.Keep

/**
 * One page of the purchase page's banner: the text shown under it and the picture's drawable id.
 */
@Keep
data class BannerInfo(
    val title: String,
    val describe: String,
    val imgRes: Int,
)
