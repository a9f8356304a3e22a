/*
 * Gson model of per-package settings: two flags defaulting to false, nested complaint contacts,
 * and two free-form nullable strings.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

data class PkgConfig(
    @ClearDialogListener("agreeButton") var agreeButton: Boolean = false,
    @ClearDialogListener("payTab") var payTab: Boolean = false,
    @ClearDialogListener("complainContact") var complainContact: ComplainContact? = null,
    @ClearDialogListener("adv") var adv: String? = null,
    @ClearDialogListener("ext") var ext: String? = null,
)
