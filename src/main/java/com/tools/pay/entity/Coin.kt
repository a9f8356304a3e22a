package com.tools.pay.entity

import i2.ClearDialogListener

/**
 * Both counts are required; no defaults are supplied.
 */
data class Coin(
    @ClearDialogListener("totalCoin") var totalCoin: Long,
    @ClearDialogListener("todayCoin") var todayCoin: Long
)
