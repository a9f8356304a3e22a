package com.base.subscribe

import androidx.annotation.Keep

/** The host's answer to the retention dialogs' ad button (VipExpireDialog, VipExitDetainmentDialog). */
@Keep
interface AdCallback {
    fun onAdButtonClick()
}
