/*
 * Gson model for two coin counts, a running total and today's amount.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

data class Coin(
    @ClearDialogListener("totalCoin") var totalCoin: Long,
    @ClearDialogListener("todayCoin") var todayCoin: Long
)
