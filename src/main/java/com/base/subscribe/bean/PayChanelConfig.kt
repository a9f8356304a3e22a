/*
 * Wraps one list of Int values; @Keep protects it from code shrinking.
 */
package com.base.subscribe.bean

import androidx.annotation.Keep

@Keep
data class PayChanelConfig(
    val supportPayChanelList: List<Int>,
)
