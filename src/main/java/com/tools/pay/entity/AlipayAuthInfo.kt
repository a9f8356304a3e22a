package com.tools.pay.entity

import i2.ClearDialogListener

/**
 * Fields are bound by the names given in the annotation.
 */
data class AlipayAuthInfo(
    @ClearDialogListener("authInfo") var authInfo: String? = null
)
