/*
 * Shows the current user from PaySdk.userFlow in a name label, an avatar, a VIP badge and an
 * expiry label. LoadUserFlowTask.run collects the flow with collectLatest, so a new emission
 * cancels any bind still running and UserBinder.bind redraws all four views from the newest value.
 * A null user gets the same badge and date treatment as a non-VIP user. run suspends while the
 * flow is collected, so it must be launched from a coroutine scope tied to the screen's lifetime.
 */
package com.tools.pay.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.entity.User
import kotlinx.coroutines.flow.collectLatest

class LoadUserFlowTask(private val nameView: TextView,
    private val avatarView: ImageView,
    private val vipBadgeView: ImageView,
    private val dateView: TextView,
    private val activity: SubInfoActivity) {
    suspend fun run() {
        // One binder is built here, and its bind method reference is reused for every emitted
        // user.
        PaySdk.userFlow.collectLatest(UserBinder(nameView, avatarView, vipBadgeView, dateView, activity)::bind)
    }

    class UserBinder(private val nameView: TextView,
        private val avatarView: ImageView,
        private val vipBadgeView: ImageView,
        private val dateView: TextView,
        private val activity: SubInfoActivity) {
        suspend fun bind(user: User?) {
            if (user != null) {
                nameView.text = buildString {
                    append("ID：")
                    // bizId is preferred and id is used only when bizId is empty, so bizId "" with
                    // id "42" shows "ID：42".
                    append(user.bizId.ifEmpty { user.id })
                }
                // Avatar loading is left to the optional uiBridge, and both branches make the same
                // call; with no bridge or no loadAvatar, the avatar is not touched.
                PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatarView)
            } else {
                nameView.text = "游客"
                PaySdk.payConfig.uiBridge?.loadAvatar?.invoke(avatarView)
            }
            if (user != null && user.isVip) {
                // Visibility is written only when it would change.
                vipBadgeView.takeUnless { it.isVisible }?.isVisible = true
                if (user.isForeverVip) {
                    dateView.text = activity.getString(R.string.pay_sdk_whole_life_vip)
                    // 设置整个字符串的文本颜色
                    dateView.setTextColor(ColorStateList.valueOf(Color.parseColor("#8D5814")))
                } else {
                    val base = activity.getString(R.string.pay_sdk_expire_date)
                    // The span starts at base.length, so it colors the two spaces and the time: a
                    // 4-character base and a 10-character time give a 16-character text colored
                    // from 4 to 16.
                    val full = "$base  ${user.expireTime}"
                    val spannable = SpannableString(full)
                    // 只给时间部分（base 之后的部分）单独加色
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#8D5814")),
                        base.length,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    dateView.text = spannable
                }
            } else {
                // A null user, or a user who is not VIP, hides the badge and shows the not-VIP
                // text.
                vipBadgeView.takeUnless { it.isGone }?.isGone = true
                dateView.setText(R.string.pay_sdk_not_vip)
            }
        }
    }
}
