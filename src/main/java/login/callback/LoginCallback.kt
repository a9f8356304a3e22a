package login.callback

/**
 * The login pages' reports to the app. The app overrides the first group (see login.LoginEventAdapter); the
 * pages call the second group, each of which passes on to the app's method for the same event.
 * type is "one_key_login" or "sms_login".
 */
interface LoginCallback {
    /**
     * Every event method has an empty default, so the app overrides only those it needs.
     */
    fun onLoginStart(type: String) {}
    fun onLoginCancel(type: String) {}
    fun onPageShow(type: String) {}
    fun onSdkError(code: String, msg: String) {}
    fun onPageClose(type: String) {}
    fun onLoginClick(type: String) {}
    fun onTokenFail(code: String, reason: String, msg: String) {}
    fun onOneKeyLoginSuccess(type: String) {}
    fun onOneKeyLoginFail(type: String, code: String, reason: String, msg: String) {}
    /** Huawei login chosen. */
    fun onOtherLogin(type: String) {}
    fun onAliPayLoginClick(type: String) {}
    fun onWeChatLoginClick(type: String) {}
    fun onHonorLoginClick(type: String) {}

    /**
     * Forwarders: each calls exactly one event method above, so the app's override of that method
     * receives it. Several names share one target.
     */
    fun onSuccess(type: String) = onOneKeyLoginSuccess(type)
    fun onFail(type: String, code: String, reason: String, msg: String) = onOneKeyLoginFail(type, code, reason, msg)
    fun onOneKeyFailed(type: String, code: String, reason: String, msg: String) = onOneKeyLoginFail(type, code, reason, msg)
    fun onError(type: String, code: String, reason: String, msg: String) = onOneKeyLoginFail(type, code, reason, msg)
    /**
     * This overload has no type: it reports a token failure, not a one-key failure.
     */
    fun onError(code: String, reason: String, msg: String) = onTokenFail(code, reason, msg)
    fun onPhoneFailed(code: String, msg: String) = onSdkError(code, msg)
    fun onCancel(type: String) = onLoginCancel(type)
    fun onClose(type: String) = onPageClose(type)
    /**
     * openType is passed on as the page type.
     */
    fun onOpenType(openType: String) = onPageShow(openType)
    /** Huawei login after the privacy dialog was agreed. */
    fun onEvent(type: String) = onOtherLogin(type)
    fun onHuaweiLogin(type: String) = onOtherLogin(type)
    fun onHuaweiLoginClick(type: String) = onOtherLogin(type)
    fun onHonorLogin(type: String) = onHonorLoginClick(type)
    fun onAliLogin(type: String) = onAliPayLoginClick(type)
    fun onWeixinLogin(type: String) = onWeChatLoginClick(type)
    /** The no-SMS page's Honor, Alipay and WeChat buttons. */
    fun onSmsLogin(type: String) = onHonorLoginClick(type)
    /**
     * onSmsSubmit and onAgree forward to the second and third of those buttons' events.
     */
    fun onSmsSubmit(type: String) = onAliPayLoginClick(type)
    fun onAgree(type: String) = onWeChatLoginClick(type)
}
