/*
 * Holds the shared state for one-key phone login in a singleton. The init block builds the
 * authorization page's UI config once from string and drawable resources. accelerateOneKeyLogin
 * reads isLogined, hasPreGotNum and tokenJson, which must be set before it is called. It marks
 * hasPreGotNum ready before launching, so repeat calls return early.
 */
package phone.onekeylogin

import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.model.TokenRet
import login.callback.LoginStateHolder
import phonelogin.support.PhoneLoginListener
import phonelogin.ui.AccelerateLoginCoroutine
import phonelogin.ui.AppLog2
import phonelogin.ui.AuthCallbackHolder
import phonelogin.ui.DensityUtil
import phonelogin.ui.OneKeyUiBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 一键登录
 */
internal object OneKeyLoginManager {
    /**
     * While hasPreGotNum holds either value, accelerateOneKeyLogin returns early; any other value,
     * including the initial 0, lets it continue.
     */
    private val STATE_NUM_READY = 1
    val STATE_NUM_LOADING = 2


    var isInitialized = false
    var authHelper: PhoneNumberAuthHelper? = null
    var authListener: AuthCallbackHolder? = null
    var tokenCache: PhoneLoginListener? = null
    var pendingNumber: String? = null
    var loginState: LoginStateHolder = LoginStateHolder(-1)
    /**
     * This starts as true, so accelerateOneKeyLogin returns early unless it is forced or this is
     * set to false.
     */
    var isLogined = true
    var hasPreGotNum = 0
    val uiConfig: OneKeyUiBean
    /**
     * JSON of a token result; while it is empty, accelerateOneKeyLogin stops before parsing.
     */
    var tokenJson = ""


    /**
     * This runs once, on first access to the object, so the application in PhoneLoginHelper must
     * be available by then.
     */
    init {
        val userProtocolName: String = DensityUtil.getString(R.string.str_pl_str_protocol)

        val privacyProtocolName: String = DensityUtil.getString(R.string.str_pl_privacy_policy)

        val loginBtnText: String = DensityUtil.getString(R.string.str_pl_phone_one_key_login)

        val smsLoginContentText: String = DensityUtil.getString(R.string.str_pl_code_login_title)

        val smsIcon = PhoneLoginHelper.application.resources.getDrawable(R.drawable.ic_pl_sms_login)

        val secondDialogTitleText: String = DensityUtil.getString(
            R.string.str_pl_verify_dialog_title
        )

        val secondDialogBtnDoneText: String = DensityUtil.getString(R.string.str_pl_one_key_login_agree)

        val secondDialogBtnCancelBackground = PhoneLoginHelper.application.resources.getDrawable(
            R.drawable.pl_shape_second_dialog_cancel_bg
        )

        val secondDialogBtnCancelText: String = DensityUtil.getString(
            R.string.str_pl_one_key_login_cancel
        )

        // Colors are hex strings, and icons and backgrounds are passed as name strings, except
        // smsIcon and the cancel background, which are loaded drawables.
        uiConfig = OneKeyUiBean()
        uiConfig.phoneNumberColor = "#303233" //手机号码颜色
        uiConfig.phoneAuthColor = "#808080"
        uiConfig.selectedIconPath = "ic_one_key_login_selected"
        uiConfig.unselectedIconPath = "ic_one_key_login_unselect"
        uiConfig.userProtocolName = userProtocolName
        uiConfig.privacyProtocolName = privacyProtocolName
        uiConfig.protocolContentColor = "#808080"
        uiConfig.protocolColor = "#2782FF"

        uiConfig.loginBtnColorBackgroundFilePath = "shape_one_key_login_btn_normal"
        uiConfig.loginBtnText = loginBtnText
        uiConfig.loginBtnTextColor = "#FFFFFF"

        uiConfig.smsLoginContentText = smsLoginContentText
        uiConfig.smsLoginContentColor = "#808080"
        uiConfig.smsIcon = smsIcon


        uiConfig.secondDialogTitleText = secondDialogTitleText
        uiConfig.secondDialogTitleColor = "#000000"

        uiConfig.secondDialogContentColor = "#000000"

        uiConfig.secondDialogBtnDoneText = secondDialogBtnDoneText
        uiConfig.secondDialogBtnDoneTextColor = "#FFFFFF"
        uiConfig.secondDialogBtnDoneBackgroundFilePath = "shape_second_dialog_done_btn"


        uiConfig.secondDialogBtnCancelBackground = secondDialogBtnCancelBackground
        uiConfig.secondDialogBtnCancelText = secondDialogBtnCancelText
        uiConfig.secondDialogBtnCancelTextColor = "#999999"
    }


    fun accelerateOneKeyLogin(force: Boolean) {
        try {
            // force lets a caller continue even while isLogined is true.
            if (isLogined && !force) {
                AppLog2.debug("PhoneLoginHelper", "accelerateOneKeyLogin isLogined")
                return
            }

            // After the launch below sets the state to ready, later calls stop here until
            // hasPreGotNum changes.
            if (hasPreGotNum == STATE_NUM_READY || hasPreGotNum == STATE_NUM_LOADING) {
                AppLog2.debug("PhoneLoginHelper", "accelerateOneKeyLogin mHasPreGotNum = $hasPreGotNum")
                return
            }

            if (TextUtils.isEmpty(tokenJson)) {
                AppLog2.debug("PhoneLoginHelper", "accelerateOneKeyLogin mTokenJson = null")
                return
            }
            val tokenRet = TokenRet.fromJson(tokenJson)
            // Only code 600024 leads to the launch; any other code leaves the state unchanged.
            if ("600024" == tokenRet.code) {
                hasPreGotNum = STATE_NUM_READY
                // Each call creates a new MainScope, so the coroutine runs on the main dispatcher.
                MainScope().launch { AccelerateLoginCoroutine.accelerateLogin() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
