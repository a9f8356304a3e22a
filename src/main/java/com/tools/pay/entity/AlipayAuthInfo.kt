/*
 * Gson model holding an optional auth info string.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

data class AlipayAuthInfo(
    @ClearDialogListener("authInfo") var authInfo: String? = null
)
