/*
 * Shows an Alipay login screen styled from the configured subscribe theme and only starts the
 * login once the protocol checkbox is checked. onCreate reads the logo, app name, policy URLs,
 * agree-button drawable and colors from SubInitManager.subConfig.themeRes into fields, and
 * initView then binds them to views, so these fields must be filled before initView runs. Tapping
 * the login area either shows LoginAlterDialog with LoginAutoCheck as its agree callback, or calls
 * login. login hands control to PaySdk.loginAlipay and passes a successful user to
 * UserManager.updateUserInfo with a LoginSuccessHandler. clickPrivacy and clickProtocol open the
 * stored URLs in WebClientActivity.
 */
package com.base.subscribe.module.login

import common.ActivityAliLoginBinding
import app.subscribe.ui2.AliLoginProtocolClickListener
import app.subscribe.ui2.LoginAutoCheck
import app.subscribe.ui2.Logger2
import app.subscribe.ui2.LoginSuccessHandler
import app.subscribe.ui2.PrivacyClickListener
import app.subscribe.ui2.ViewHolderDescribeCallback
import phonelogin.ui.WindowStyler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.module.web.WebClientActivity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class ALiLoginActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityAliLoginBinding
    private var appName = ""
    private var logo: Drawable? = null
    private var userPrivacy = ""
    private var userProtocol = ""
    private var agreeButton: Drawable? = null
    /**
     * Kept when the theme has no subLinkSpanColor; the same color is given to both link spans in
     * parseBottomStr.
     */
    private var subLinkSpanColor = DEFAULT_LINK_SPAN_COLOR
    private var protocolTextColor = DEFAULT_PROTOCOL_COLOR
    
    companion object {
        const val TAG = "ALiLoginActivity"
        /**
         * The ARGB literal does not fit in an Int, so it is a Long, and toInt() turns it into the
         * signed Int with full alpha.
         */
        private const val DEFAULT_LINK_SPAN_COLOR = 0xFF666666.toInt()
        private const val DEFAULT_PROTOCOL_COLOR = 0xFF808080.toInt()
        const val EXTRA_USER_INFO = "user_info"

        /**
         * A null context makes this a no-op through the safe call.
         */
        fun launch(context: Context?) {
            context?.startActivity(Intent(context, ALiLoginActivity::class.java))
        }

        @JvmStatic
        fun launchForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ALiLoginActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyler.applyTransparentBars(window)
        // 渲染布局
        viewBinding = ActivityAliLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
         
        // Resolves the SubscribeTheme attributes from the style resource set in the config; the
        // TypedArray is recycled at the end, after every read.
        val contextTheme = theme.obtainStyledAttributes(SubInitManager.subConfig.themeRes, R.styleable.SubscribeTheme)
        logo = contextTheme.getDrawable(R.styleable.SubscribeTheme_loginLogo)
        appName = contextTheme.getString(R.styleable.SubscribeTheme_appName) ?: ""
        userPrivacy = contextTheme.getString(R.styleable.SubscribeTheme_userPrivacyUrl) ?: ""
        userProtocol = contextTheme.getString(R.styleable.SubscribeTheme_userProtocolUrl) ?: ""
        // Falls back to ic_protocol_selector when the theme gives no drawable.
        agreeButton = contextTheme.getDrawable(R.styleable.SubscribeTheme_loginAgreeButton)
            ?: getDrawable(R.drawable.ic_protocol_selector)

        subLinkSpanColor = contextTheme.getColor(R.styleable.SubscribeTheme_subLinkSpanColor, DEFAULT_LINK_SPAN_COLOR)
        protocolTextColor = contextTheme.getColor(R.styleable.SubscribeTheme_subProtocolTextColor, DEFAULT_PROTOCOL_COLOR)
        contextTheme.recycle()
        
        initView()
        addBackListener()
    }

    private fun addBackListener() {
        // Registered with this activity as lifecycle owner, so the callback handles back presses
        // only while the activity is alive and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, ViewHolderDescribeCallback(this))
    }

    private fun initStatus() {
        val view = viewBinding.viewStatus
        // Sets the status placeholder's height to the top inset each time insets are dispatched,
        // and returns the insets unchanged so they are not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = insets.systemWindowInsetTop
            view.layoutParams = layoutParams
            insets
        }
    }


    fun initView() {
        initStatus()
        viewBinding.appName.text = appName
        // The checkbox keeps its layout background unless a drawable was resolved.
        if (null != agreeButton) {
            viewBinding.cbProtocol.setBackgroundDrawable(agreeButton)
        }
        parseBottomStr()
        if (null != logo) viewBinding.ivAppLaunch.setImageDrawable(logo)
        viewBinding.back.setOnClickListener {
            finish()
        }
        viewBinding.tvLoginBottomInfo.setOnClickListener {
            viewBinding.tvLoginBottomInfo.isSelected = !viewBinding.tvLoginBottomInfo.isSelected
        }
        viewBinding.flAliLogin.setOnClickListener {
            // When unchecked, the dialog's agree button invokes LoginAutoCheck and then dismisses.
            if (!viewBinding.cbProtocol.isChecked) { // 检测同意协议
                LoginAlterDialog(this).run {
                    setListener(LoginAutoCheck(this@ALiLoginActivity))
                    show()
                }
            } else {
                login()
            }
        }
    }

    private fun parseBottomStr() {
        // The privacy string fills the first placeholder and the protocol string the second. Spans
        // are found with indexOf, so the format must contain both bracketed strings verbatim, and
        // only the first match of each gets a span.
        val res = getString(R.string.str_login_protocol,"《${getString(R.string.str_privacy_policy)}》","《${getString(R.string.str_user_protocol)}》")
        val spannableString = SpannableString(res) // 先填充整体字符
        val privacyStr = "《${getString(R.string.str_privacy_policy)}》"
        val protocolStr = "《${getString(R.string.str_user_protocol)}》"
        val spanPri = res.indexOf(privacyStr)
        val spanProtocol = res.indexOf(protocolStr)
        // For example, if res were "agree 《P》 and 《U》", spanPri is 6 and the span covers 6 to 9.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(PrivacyClickListener(this, subLinkSpanColor),
            spanPri, spanPri + privacyStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AliLoginProtocolClickListener(this, subLinkSpanColor),
            spanProtocol, spanProtocol + protocolStr.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight stops a tapped link from drawing a selection background.
        viewBinding.tvLoginBottomInfo.highlightColor = ContextCompat.getColor(this,R.color.transparent)
        viewBinding.tvLoginBottomInfo.text = spannableString
        // Without LinkMovementMethod, taps on the spans would not be routed to them.
        viewBinding.tvLoginBottomInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    fun clickPrivacy() {
        val title = getString(R.string.str_privacy_policy)
        WebClientActivity.launch(this,userPrivacy,title)
    }
    
    fun clickProtocol() {
        val title = getString(R.string.str_user_protocol)
        WebClientActivity.launch(this,userProtocol,title)
    }

    fun login() {
        Logger2.log(TAG, "call login method")
        // The result arrives asynchronously through exactly one of the listener callbacks below.
        PaySdk.loginAlipay(this, object : LoginListener {
            override fun onStart() {
                Logger2.log(TAG, "login pay sdk onStart")
            }

            override fun onSuccess(user: User) {
                Logger2.log(TAG, "login success")
                UserManager.updateUserInfo(user, LoginSuccessHandler(this@ALiLoginActivity))
            }
            
            override fun onError(
                code: Int,
                messageInfo: String,
                message: String
            ) {
                Logger2.log(TAG, "login failed code = $code, messageInfo = $messageInfo, message = $message")
                // Only this exact code and info pair shows the bind-failure message; any other
                // error shows the generic login failure.
                if (code == 300 && messageInfo == "H3017") {
                    Toast.makeText(this@ALiLoginActivity,R.string.str_bind_fail,Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@ALiLoginActivity,R.string.str_login_fail, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

}
