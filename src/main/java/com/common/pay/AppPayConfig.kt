/*
 * Immutable holder of two service keys, a token and a version code; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.common.pay

import androidx.annotation.Keep

@Keep
data class AppPayConfig(
    val umengAppKey: String,
    val umengPushSecret: String,
    val token: String,
    val versionCode: Int,
)
