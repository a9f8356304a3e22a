/*
 * Configures and opens a one-key phone login page through the gateway auth SDK, keeping every
 * setting in one singleton object. init must run first: it fills the lateinit application, key,
 * protocol and params fields, builds the shared Retrofit client, creates the PhoneNumberAuthHelper
 * and stores it in OneKeyLoginManager, and starts tracking the top activity. The setters only
 * write fields. startOneKeyLogin reads the bottom-button flags, the Huawei privacy flag and the
 * protocol URLs when it builds the page, so those must be set before it is called.
 * startOneKeyLogin then registers the layout and UI config and requests a token, and
 * closeLoginPage closes the page and notifies registered listeners.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager

import androidx.annotation.StyleRes

import com.google.gson.Gson
import com.callaren.phonelogin.data.Bean
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import login.callback.ClearDialogListener
import login.callback.KeyParams
import login.callback.LoginCallback
import login.callback.LoginStateHolder
import login.callback.PhoneLoginParams
import login.callback.ProtocolParams

import phonelogin.ui.AppLog2
import phonelogin.ui.AuthCallbackHolder
import phonelogin.ui.AuthControlClickListener
import phonelogin.ui.CallbackRegistry
import phonelogin.ui.DensityUtil
import phonelogin.ui.DisplayUtil
import phonelogin.ui.HeaderInterceptor
import phonelogin.ui.JsonLogger
import phonelogin.ui.PnsLoginViewDelegate
import phonelogin.ui.TopActivityTracker

import phonelogin.support.PhoneLoginListener
import phone.onekeylogin.OneKeyLoginManager
import app.login.OneKeyLoginHelper

import com.callaren.phonelogin.data.PlPageListener

object PhoneLoginHelper : Bean {
    /**
     * Log tag passed to AppLog2 by init and startOneKeyLogin.
     */
    const val TAG = "PhoneLoginHelper"
    /**
     * Set by init; startOneKeyLogin reads resources from it, so calling that before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    /**
     * Chosen in init; it sets the HTTP logging level and the SDK reporter's logger.
     */
    internal var isLogPrint: Boolean = false

    /**
     * Replaced on every init call, but only the first call's builder is turned into the Retrofit
     * client.
     */
    private lateinit var myOkhttpBuilder: OkHttpClient.Builder
    /**
     * Stays null until the first init and is never rebuilt afterwards, because init only builds it
     * while it is null.
     */
    internal var mRetrofit: Retrofit? = null

    internal var mLoadDialogCallback: ClearDialogListener?
        get() = null
        set(value) {}

    // 弹窗样式
    internal var mPhoneStyleRes = R.style.phonePageStyle
    /**
     * Style resources start at the library defaults and are overwritten by setSmsUiStyle and
     * setLoginPageStyle.
     */
    internal var mConfirmDialogStyleRes = R.style.PnDialogStyle
    internal var mVerifyStyleRes = R.style.VerifyPageStyle
    internal var mLoginPageRes = R.style.LoginPageStyle
    internal var mLoginWarnDialogRes = R.style.LoginWarnDialogStyle
    /**
     * Written by setLoginCallBack and exposed read-only through plCallback, so outside code cannot
     * clear it.
     */
    internal var mPlCallback: LoginCallback? = null
    val plCallback: LoginCallback?
        get() = mPlCallback
    // ture：默认勾选状态 false：不勾选状态
    var oneKeyPrivacyState = false
    /**
     * Outside code can read this but only this module can write it, while oneKeyPrivacyState is
     * writable by anyone.
     */
    var smsPrivacyState = false
        internal set

    // 华为、阿里、微信、荣耀，按钮状态
    internal var mHuaweiBtnPair = Pair(false, false)
    /**
     * Each pair is replaced by setBottomBtnShow, and startOneKeyLogin reads only its first value.
     */
    internal var mAliBtnPair = Pair(false, false)
    internal var mWeiXinBtnPair = Pair(false, false)
    internal var mHonorBtnPair = Pair(false, false)
    /**
     * Copied into the auth holder's needPrivacyCheck on each startOneKeyLogin.
     */
    internal var mShowPrivateDialogForHuawei = false
    internal var mNoSmsLogin = false
    /**
     * Public view of mNoSmsLogin that reads and writes the same flag.
     */
    var showNoSmsLogin: Boolean
        get() = mNoSmsLogin
        set(value) {
            // Stores into the internal backing flag so module code and callers share one value.
            mNoSmsLogin = value
        }

    /**
     * Supplies the SDK key and the choice of debug or release base URL in init.
     */
    internal lateinit var mKeyParams: KeyParams
    /**
     * Set in init and can be replaced by setProtocolParams; its URLs are read each time
     * startOneKeyLogin builds the page config.
     */
    internal lateinit var mProtocolParams: ProtocolParams

    /**
     * Holds the caller's login parameters; init copies isLogined from them into
     * OneKeyLoginManager.
     */
    internal lateinit var params : PhoneLoginParams
    /**
     * A weak reference so holding the top activity does not keep a finished Activity from being
     * collected.
     */
    internal var topActivity: WeakReference<Activity>? = null

    /**
     * Returns null when no activity was recorded or the recorded one has been collected.
     */
    fun getTopActivity(): Activity? = topActivity?.get()


    /**
     * 底部按钮显示设置
     * setBottomBtnShow(Pair(false,false),Pair(false,false),Pair(false,false))
     * Pair 的第一个字段表示是否显示
     */
    fun setBottomBtnShow(
        huaweiBtnShowPair: Pair<Boolean, Boolean>,
        aliBtnShowPair: Pair<Boolean, Boolean> = Pair(false, false),
        weixinBtnShowPair: Pair<Boolean, Boolean> = Pair(false, false),
        honorBtnPair: Pair<Boolean, Boolean> = Pair(false, false)
    ) {
        // The Huawei pair has no default, but the other three default to (false, false), so a
        // one-argument call hides every other button.
        mHuaweiBtnPair = huaweiBtnShowPair
        mAliBtnPair = aliBtnShowPair
        mWeiXinBtnPair = weixinBtnShowPair
        mHonorBtnPair = honorBtnPair
    }

    fun accelerateOneKeyLogin() {
        // Passes true to OneKeyLoginManager so its accelerated login path is switched on.
        OneKeyLoginManager.accelerateOneKeyLogin(true)
    }

    fun closeLoginPage() {
        // A safe call, so this does nothing to the SDK page if startOneKeyLogin never ran and no
        // auth holder exists.
        val mPhoneNumberAuthHelper = OneKeyLoginManager.authListener?.authHelper
        mPhoneNumberAuthHelper?.quitLoginPage()
        // Every registered listener is notified after the page quits, even when there was no page
        // to close.
        for (listener in CallbackRegistry.callbacks) {
            listener.onListener()
        }
    }

    /**
     * 编辑页面样式
     * setLoginPageStyle(R.sytle.LoginPageStyle,R.sytle.LoginWarnDialogStyle)
     */
    @JvmOverloads
    fun setLoginPageStyle(
        loginStyleRes: Int = R.style.LoginPageStyle,
        dialogStyleRes: Int = R.style.LoginWarnDialogStyle
    ) {
        // Both styles default to the library styles, so calling with no arguments from Java
        // restores them.
        mLoginPageRes = loginStyleRes
        mLoginWarnDialogRes = dialogStyleRes
    }

    /**
     * 验证码弹窗样式
     * setSmsUiStyle(R.sytle.phonePageStyle,R.sytle.PnDialogStyle,R.sytle.VerifyPageStyle)
     */
    @JvmOverloads
    fun setSmsUiStyle(
        phoneStyleRes: Int = R.style.phonePageStyle,
        confirmDialogStyleRes: Int = R.style.PnDialogStyle,
        verifyStyleRes: Int = R.style.VerifyPageStyle
    ) {
        // Any argument left out falls back to its default style, so a partial call also resets the
        // other styles.
        mPhoneStyleRes = phoneStyleRes
        mConfirmDialogStyleRes = confirmDialogStyleRes
        mVerifyStyleRes = verifyStyleRes
    }

    /**
     * 接收登录回调信息的方法
     */
    fun setLoginCallBack(callback: LoginCallback) {
        // Replaces any earlier callback; only one receiver is held at a time.
        mPlCallback = callback
    }

    /**
     * 初始化
     * isLogPrint：是否打印日志
     */
    fun init(
        app: Application, params: PhoneLoginParams,
        isLogPrint: Boolean,
        keyParams: KeyParams, protocolParams: ProtocolParams
    ) {
        // These lateinit fields must be filled before the network and SDK setup below, which reads
        // mKeyParams.
        application = app
        PhoneLoginHelper.params = params
        PhoneLoginHelper.isLogPrint = isLogPrint
        mKeyParams = keyParams
        mProtocolParams = protocolParams
        // Every connect, read and write timeout is 30 seconds.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        // Application interceptors run in the order they were added, so the logging interceptor
        // added next sees the headers that HeaderInterceptor adds.
        builder.addInterceptor(HeaderInterceptor())
        AppLog2.logInfo(TAG, "addNetworkInterceptor")
        // BODY logs full requests and responses only when logging was requested; otherwise NONE
        // logs nothing.
        builder.addInterceptor(HttpLoggingInterceptor(JsonLogger).setLevel(if (isLogPrint) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
        myOkhttpBuilder = builder
        if (mRetrofit == null) {
            // The debug flag picks the test host. Otherwise the host comes from the endpoint.login
            // system property with a built-in fallback, and a trailing slash is appended because
            // Retrofit requires base URLs to end in one.
            mRetrofit = Retrofit.Builder()
                .baseUrl(if (mKeyParams.useDebugBaseUrl) "https://test.login.example/" else System.getProperty("endpoint.login", "https://login.example") + "/")
                .client(
                    myOkhttpBuilder
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create(Gson().newBuilder().create()))
                .build()
        }


        // The SDK instance is bound to the token-cache listener created here, and both are
        // published through OneKeyLoginManager for later calls.
        val isLoginedRight = params.isLogined
        val key = mKeyParams.key
        val tokenCache = PhoneLoginListener()
        OneKeyLoginManager.tokenCache = tokenCache
        val netMaster = PhoneNumberAuthHelper.getInstance(application, tokenCache).also {
            OneKeyLoginManager.authHelper = it
        }
        // Safe calls skip the reporter, key and environment check if getInstance returns null.
        netMaster?.reporter?.setLoggerEnable(PhoneLoginHelper.isLogPrint)
        netMaster?.setAuthSDKInfo(key)
        netMaster?.checkEnvAvailable(2)
        // The logged-in state is copied from params so OneKeyLoginManager can read it without this
        // object.
        OneKeyLoginManager.isLogined = (isLoginedRight)
        // Each init call registers one more TopActivityTracker on the application.
        app.registerActivityLifecycleCallbacks(TopActivityTracker())
    }

    /**
     * 启动一键登录页面
     */

    fun startOneKeyLogin(mActivity: Activity) {
        // A new holder is built on every launch and published as OneKeyLoginManager.authListener,
        // which closeLoginPage later uses to quit the page.
        val authListener = AuthCallbackHolder(mActivity, OneKeyLoginManager.authHelper).also {
            OneKeyLoginManager.authListener = it
        }
            .also {
                // Only the first value of each button pair is read, and it is copied now, so later
                // setBottomBtnShow calls do not change a page already being built.
                it.showHuaweiLogin = mHuaweiBtnPair.first
                it.showAliPayLogin = mAliBtnPair.first
                it.showWeChatLogin = mWeiXinBtnPair.first
                it.showHonorLogin = mHonorBtnPair.first
                it.needPrivacyCheck = mShowPrivateDialogForHuawei
            }

        val mPhoneNumberAuthHelper = authListener.authHelper
            // Earlier XML and view registrations are removed before adding new ones, so repeated
            // launches replace the previous config instead of adding to it.
            mPhoneNumberAuthHelper.setUIClickListener(AuthControlClickListener(authListener))
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()
            mPhoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig()
            mPhoneNumberAuthHelper.removePrivacyRegisterXmlConfig()

            val version = Build.VERSION.SDK_INT
            // Only API 26 gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor portrait,
            // and the value is passed to setScreenOrientation below.
            val sysOrientation: Int =
                if (version == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

            val tempActivity = authListener.activity

        // Window flags are applied to the activity held by the auth holder, which is the activity
        // passed in here.
        DisplayUtil.applyWindowFlags(tempActivity)

        // 读取屏幕参数，结果未被使用
        val density = application.resources.displayMetrics.density
        // API 30 and later read the display from the activity; older levels go through
        // WindowManager.defaultDisplay.
        val display = if (version >= Build.VERSION_CODES.R) {
            tempActivity.display
        } else {
            (tempActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.defaultDisplay
        }
        display?.getMetrics(DisplayMetrics())
        val screenDensity = application.resources.displayMetrics.density
        val currentOrientation = tempActivity.windowManager.defaultDisplay.rotation
        if (sysOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            val currOrientation = tempActivity.requestedOrientation
        }
        // The custom layout is inflated by the SDK and handed to PnsLoginViewDelegate, which is
        // bound to this launch's auth holder.
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.pl_layouyt_onekey_login_new,
                    PnsLoginViewDelegate(authListener)
                )
                .build()
        )

        // Each Color.parseColor call throws IllegalArgumentException if the matching uiBean color
        // string is malformed, which stops the launch before any token request.
        // setBottomNavColor(-0x1) is the ARGB int 0xFFFFFFFF, opaque white, and status bar color 0
        // is fully transparent.
        mPhoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPrivacyOffsetY(110)
                .setAppPrivacyOne(
                    DensityUtil.getString(R.string.str_pl_left_protocol_symbol) + authListener.uiBean.userProtocolName + DensityUtil.getString(
                        R.string.str_pl_right_protocol_symbol
                    ), mProtocolParams.userProtocolUrl
                )
                .setAppPrivacyTwo(
                    DensityUtil.getString(R.string.str_pl_left_protocol_symbol) + authListener.uiBean.privacyProtocolName + DensityUtil.getString(
                        R.string.str_pl_right_protocol_symbol
                    ), mProtocolParams.privacyProtocolUrl
                )
                .setAppPrivacyColor(
                    Color.parseColor(authListener.uiBean.protocolContentColor),
                    Color.parseColor(authListener.uiBean.protocolColor)
                )
                .setLogBtnToastHidden(true)
                .setPrivacyMargin(16)
                .setUncheckedImgPath(authListener.uiBean.unselectedIconPath)
                .setCheckedImgPath(authListener.uiBean.selectedIconPath)
                .setBottomNavColor(-0x1)
                .setStatusBarColor(0)
                .setWebViewStatusBarColor(0)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setLogoHidden(true)
                .setNumFieldOffsetY(18)
                .setNumberSizeDp(30)
                .setNumberColor(Color.parseColor(authListener.uiBean.phoneNumberColor))
                .setNumberTypeface(Typeface.DEFAULT_BOLD)
                .setSloganOffsetY(62)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(Color.parseColor(authListener.uiBean.phoneAuthColor))
                .setSwitchAccHidden(true)
                .setLogBtnOffsetY(160)
                .setLogBtnHeight(52)
                .setLogBtnMarginLeftAndRight(16)
                .setLogBtnTextSizeDp(16)
                .setLogBtnText(authListener.uiBean.loginBtnText)
                .setLogBtnTextColor(Color.parseColor(authListener.uiBean.loginBtnTextColor))
                .setLogBtnBackgroundPath(authListener.uiBean.loginBtnColorBackgroundFilePath)
                .setLightColor(true)
                .setPageBackgroundPath("dialog_one_key_page_background")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix(
                    DensityUtil.getString(R.string.str_pl_left_protocol_symbol)
                )
                .setVendorPrivacySuffix(
                    DensityUtil.getString(R.string.str_pl_right_protocol_symbol)
                )
                .setDialogHeight(458)
                .setDialogBottom(true)
                .setScreenOrientation(sysOrientation)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertWidth(290)
                .setPrivacyAlertHeight(192)
                .setPrivacyAlertCornerRadiusArray(intArrayOf(8, 8, 8, 8))
                .setPrivacyAlertMaskAlpha(0.65f)
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertTitleContent(authListener.uiBean.secondDialogTitleText)
                .setPrivacyAlertTitleColor(Color.parseColor(authListener.uiBean.secondDialogTitleColor))
                .setPrivacyAlertTitleOffsetY(26)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.parseColor(authListener.uiBean.protocolColor))
                .setPrivacyAlertContentBaseColor(Color.parseColor(authListener.uiBean.secondDialogContentColor))
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(14)
                .setPrivacyAlertCloseBtnShow(true)
                .setPrivacyAlertCloseImagPath("ic_pl_one_key_login_close")
                .setPrivacyAlertBtnTextColor(Color.parseColor(authListener.uiBean.secondDialogBtnDoneTextColor))
                .setPrivacyAlertBtnBackgroundImgPath(authListener.uiBean.secondDialogBtnDoneBackgroundFilePath)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnWidth(112)
                .setPrivacyAlertBtnHeigth(46)
                .setPrivacyAlertBtnHorizontalMargin(DisplayUtil.dp2px(20f))
                .setPrivacyAlertBtnGrivaty(intArrayOf(15, 14))
                .setPrivacyAlertBtnContent(authListener.uiBean.secondDialogBtnDoneText)
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")
                .create()
        )
        
        // OneKeyLoginHelper becomes the SDK auth listener and gets the launching activity as its
        // context.
        val loginHelper = OneKeyLoginHelper()
        loginHelper.context = mActivity
        OneKeyLoginManager.authHelper?.setAuthListener(loginHelper)
        // The initialized flag is cleared before the token request so the new request starts from
        // a clean state.
        OneKeyLoginManager.isInitialized = (false)
        AppLog2.logInfo(TAG, "mPhoneNumberAuthHelper getLoginToken")
        // Requests the login token with a 5000 ms timeout; a safe call skips it if init never
        // created the SDK instance.
        OneKeyLoginManager.authHelper?.getLoginToken(mActivity, 5000)
    }

    fun setOneKeyUiLayout(@StyleRes oneKeyStyleId: Int) {
        // Replaces any earlier layout state with a new holder for the given style.
        OneKeyLoginManager.loginState = LoginStateHolder(oneKeyStyleId)
    }

    fun setOwnLoadingDialog(callback: ClearDialogListener) {
        // 回调不会被保存
    }

    /**
     * 设置服务条款url
     */
    fun setProtocolParams(protocolParams: ProtocolParams) {
        // Replaces the URLs set in init; the change shows on the next startOneKeyLogin.
        mProtocolParams = protocolParams
    }

    fun setShowPrivateDialogForHuawei(show: Boolean) {
        // Read when startOneKeyLogin builds its auth holder, so it must be set before the launch.
        mShowPrivateDialogForHuawei = show
    }
}
