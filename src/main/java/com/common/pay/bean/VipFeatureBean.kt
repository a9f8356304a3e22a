/*
 * Pairs a drawable icon id with the id of the string that describes it, kept through shrinking.
 */
package com.common.pay.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class VipFeatureBean(
    @DrawableRes val icon: Int,
    @StringRes val info: Int,
)
