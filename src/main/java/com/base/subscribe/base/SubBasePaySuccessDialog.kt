/*
 * Abstract dialog fragment that builds an untitled, centred window with transparent bars and no
 * dimming, then fills its message view from one of three strings and reports dismissal to
 * dismissListener. The caller must set isConsumeProduct and isRenewal before the view is created,
 * because onViewCreated reads them once to choose the message. onResume reads isRenewal on each
 * resume to decide whether the notification-settings view is shown.
 */
package com.base.subscribe.base

import phonelogin.ui.KeyboardUtils
import phonelogin.ui.WindowStyler

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.activity.ComponentDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment

import app.subscribe.ui2.TimeFormatter
import util.bindClick

import com.base.subscribe.R
import com.base.subscribe.UserManager

abstract class SubBasePaySuccessDialog : DialogFragment() {

    var mMsg: TextView? = null
    var mGoSetting: View? = null
    var mConfirm: View? = null

    var isRenewal = false
    var isConsumeProduct = false

    var dismissListener: (() -> Unit)? = null

    companion object {
        /**
         * Shared by every instance and not reassigned here, so the area behind the dialog is never
         * darkened.
         */
        private var DIALOG_DIM_AMOUNT = 0f
    }

    fun isShowing(): Boolean = dialog?.isShowing ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(requireContext(), R.style.DialogFragment).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            initWindow(this)
        }
    }

    private fun initWindow(dialog: Dialog) {
        dialog.window?.run {
            setDimAmount(DIALOG_DIM_AMOUNT)
            setGravity(Gravity.CENTER)
            WindowStyler.applyTransparentBars(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so after returning from the system notification settings the
        // view hides once notifications are enabled and shows again while they are off.
        if (isRenewal) {
            context?.let {
                val checkNotificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
                mGoSetting?.isGone = checkNotificationsEnabled
            }
        } else {
            // When isRenewal is false the settings view is always hidden.
            mGoSetting?.isGone = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMsg = view.findViewById(R.id.dialog_msg)
        mGoSetting = view.findViewById(R.id.dialog_open_notification)
        mConfirm = view.findViewById<View>(R.id.sub_confirm)?.apply {
            bindClick {
                // Confirm only dismisses; onDismiss then invokes dismissListener.
                dismiss()
            }
        }
        mGoSetting?.bindClick {
            KeyboardUtils.openNotificationSettings(it.context)
        }
        when {
            isConsumeProduct -> {
                mMsg?.text = getString(R.string.str_auto_vip_buy_success_title)
            }

            isRenewal -> {
                val expireTime = UserManager.vipExpireTimeTimestamp()
                // The expiry timestamp from UserManager is formatted with pattern yyyy-MM-dd and
                // passed as the format argument of the renewal message.
                val date = TimeFormatter.format("yyyy-MM-dd", expireTime)
                mMsg?.text = getString(R.string.str_auto_vip_buy_success_info, date)
            }

            else -> {
                mMsg?.text = getString(R.string.str_forever_vip_buy_success_title)
            }
        }
    }

}
