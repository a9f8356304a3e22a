/*
 * Holds two id strings and a callback that takes an Int status and a String result.
 */
package com.base.subscribe.bean

import androidx.annotation.Keep

@Keep
data class HonorInitConfig(
    val appId: String,
    val cpId: String,
    val callback: (status: Int, result: String) -> Unit,
)
