package com.common.pay.sub

import com.common.pay.R
import com.base.subscribe.template.SubDefaultRenewalManagerActivity

/** The host's renewal manager (auto-renewal and open records), opened from the VIP user page. */
class SubRenewalManagerActivity : SubDefaultRenewalManagerActivity() {
    /**
     * The template's renewal manager screen, drawn with the host's layout.
     */
    override fun onBindingLayout(): Int = R.layout.activity_sub_renewal_manager
}
