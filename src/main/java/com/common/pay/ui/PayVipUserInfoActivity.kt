/*
 * Shows the user's name, avatar and VIP expiry twice: first from the pay SDK's cached user, then
 * again when a fresh query returns. Each showUser call also sets the renewal-manager button's
 * listener. That listener shares a flag with a background subscription query, which sets the flag
 * when the renewal status is 1.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.subscribe.ui.VipInfoClickListener
import app.subscribe.ui2.TimeFormatter
import com.bumptech.glide.Glide
import com.common.pay.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The host's VIP user page (settings tab, VIP users): the user, VIP state and expiry, and the entry
 * to the renewal manager, which opens only while a subscription renews.
 */
class PayVipUserInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_vip_user_info)
        findViewById<View>(R.id.vipInfoIvBack).setOnClickListener { finish() }
        // Draws at once from the cached value, which may be null; the query below redraws the same
        // views.
        showUser(PaySdk.userFlow.value)
        lifecycleScope.launch {
            // A null result keeps what the cached user drew.
            PaySdk.queryUser()?.let { showUser(it) }
        }
    }

    private fun showUser(user: User?) {
        // A missing user is drawn from a default-constructed User rather than leaving the views
        // empty.
        val shown = user ?: User()
        findViewById<TextView>(R.id.vipInfoName).text =
            shown.nickName?.takeIf { it.isNotBlank() } ?: getString(R.string.str_pay_visitor)
        Glide.with(this).load(shown.avatar).placeholder(com.base.subscribe.R.drawable.icon_default_user)
            .error(com.base.subscribe.R.drawable.icon_default_user).into(findViewById<ImageView>(R.id.vipInfoIvHeader))
        // Checks not-VIP first, then forever-VIP, so only a timed VIP gets its expiry as a
        // yyyy-MM-dd date.
        findViewById<TextView>(R.id.vipInfoExpireDate).text = when {
            !shown.isVip -> getString(R.string.pay_str_not_vip)
            shown.isForeverVip -> getString(R.string.str_pay_setting_vip_forever)
            else -> getString(R.string.str_pay_vip_finish_time_info, TimeFormatter.format("yyyy-MM-dd", shown.vipExpireTimeTimestamp))
        }
        // A new flag on each call. The listener holds this same object, so a click before the
        // query returns sees false.
        val renewing = Ref.BooleanRef()
        findViewById<View>(R.id.vipInfoTvRenewalManager).setOnClickListener(VipInfoClickListener(shown, renewing, this))
        // Non-VIP users skip the query, so their flag stays false.
        if (shown.isVip) lifecycleScope.launch {
            renewing.element = PaySdk.querySubscribeInfo()?.renewalStatus == 1
        }
    }
}
