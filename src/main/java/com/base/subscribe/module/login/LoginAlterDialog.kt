/*
 * A dialog that asks the user to accept the user protocol and the privacy policy, and runs a
 * caller-supplied callback when they agree. onCreate inflates the layout and reads the app name
 * and URLs from the configured theme. It then builds the message text with two clickable spans and
 * wires the buttons. setListener should be called before the agree button is tapped; otherwise the
 * tap only dismisses. show does nothing when the host activity is finishing or destroyed.
 */
package com.base.subscribe.module.login

import common.DialogLoginAlterBinding
import app.subscribe.ui2.LoginAlterPrivacyClick
import app.subscribe.ui2.LoginAlterUserAgreementClick

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.base.subscribe.R
import com.base.subscribe.SubInitManager

class LoginAlterDialog(context: Context) : Dialog(context,R.style.CustomDialog){
    lateinit var viewBinding: DialogLoginAlterBinding
    /**
     * Stays null until setListener is called; the agree tap then only dismisses.
     */
    var suc: (() -> Unit)? = null
    /**
     * These public fields are overwritten in onCreate, so values set before show are replaced by
     * the theme's.
     */
    var appName = ""
    var userPrivacy = ""
    var userProtocol = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogLoginAlterBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val contextTheme = context.theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        appName = contextTheme.getString(R.styleable.SubscribeTheme_appName) ?: ""
        userPrivacy = contextTheme.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        userProtocol = contextTheme.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        contextTheme.recycle()
        // Outside touches no longer close the dialog; the buttons and the back key still can.
        setCanceledOnTouchOutside(false)
        initInfoText()
    }

    fun setListener(listener: () -> Unit) {
        suc = listener
    }

    override fun show() {
        val ctx = context
        // Adding a window for a finishing or destroyed activity fails, so the call returns without
        // showing.
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // the host window is no longer valid
        }
    }

    fun initInfoText() {
        val privacyStr = "《${context.getString(R.string.str_privacy_policy)}》"
        val protocolStr = "《${context.getString(R.string.str_user_protocol)}》"
        // The protocol string is passed before the privacy string here, unlike in the activity;
        // because the span positions come from indexOf, the order of the placeholders in the
        // format does not affect them.
        val res = context.getString(R.string.str_login_dialog_info, appName, protocolStr, privacyStr)
        val spannableString = SpannableString(res) 
        // 先填充整体字符
        val spanPri = res.indexOf(privacyStr)
        val spanProtocol = res.indexOf(protocolStr)
        spannableString.setSpan(LoginAlterPrivacyClick(this),
            spanPri, spanPri + privacyStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(LoginAlterUserAgreementClick(this),
            spanProtocol, spanProtocol + protocolStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.tvLoginDialogInfo.highlightColor = ContextCompat.getColor(context,R.color.transparent)
        viewBinding.tvLoginDialogInfo.text = spannableString
        viewBinding.tvLoginDialogInfo.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.tvAgreeLogin.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            suc?.invoke()
            dismiss()
        }
    }
}
