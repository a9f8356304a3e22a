/*
 * Stand-in for the Aliyun number-auth SDK's one-key page settings. The stand-in page shows the two agreement
 * links, the checkbox state and the login button text; the look-only settings are accepted and not used.
 */
package com.mobile.auth.gatewayauth

class AuthUIConfig private constructor(val privacyOne: Pair<String, String>?, val privacyTwo: Pair<String, String>?,
                                       val logBtnText: String, val privacyState: Boolean) {
    class Builder {
        private var privacyOne: Pair<String, String>? = null
        private var privacyTwo: Pair<String, String>? = null
        private var logBtnText = ""
        private var privacyState = false
        fun setAppPrivacyOne(name: String, url: String) = apply { privacyOne = name to url }
        fun setAppPrivacyTwo(name: String, url: String) = apply { privacyTwo = name to url }
        fun setLogBtnText(text: String) = apply { logBtnText = text }
        fun setPrivacyState(checked: Boolean) = apply { privacyState = checked }
        fun create() = AuthUIConfig(privacyOne, privacyTwo, logBtnText, privacyState)
        fun setAppPrivacyColor(vararg look: Any?) = this
        fun setAuthPageActIn(vararg look: Any?) = this
        fun setAuthPageActOut(vararg look: Any?) = this
        fun setBottomNavColor(vararg look: Any?) = this
        fun setCheckedImgPath(vararg look: Any?) = this
        fun setDialogBottom(vararg look: Any?) = this
        fun setDialogHeight(vararg look: Any?) = this
        fun setLightColor(vararg look: Any?) = this
        fun setLogBtnBackgroundPath(vararg look: Any?) = this
        fun setLogBtnHeight(vararg look: Any?) = this
        fun setLogBtnMarginLeftAndRight(vararg look: Any?) = this
        fun setLogBtnOffsetY(vararg look: Any?) = this
        fun setLogBtnTextColor(vararg look: Any?) = this
        fun setLogBtnTextSizeDp(vararg look: Any?) = this
        fun setLogBtnToastHidden(vararg look: Any?) = this
        fun setLogoHidden(vararg look: Any?) = this
        fun setNavHidden(vararg look: Any?) = this
        fun setNumFieldOffsetY(vararg look: Any?) = this
        fun setNumberColor(vararg look: Any?) = this
        fun setNumberSizeDp(vararg look: Any?) = this
        fun setNumberTypeface(vararg look: Any?) = this
        fun setPageBackgroundPath(vararg look: Any?) = this
        fun setPrivacyAlertAlignment(vararg look: Any?) = this
        fun setPrivacyAlertBackgroundColor(vararg look: Any?) = this
        fun setPrivacyAlertBtnBackgroundImgPath(vararg look: Any?) = this
        fun setPrivacyAlertBtnContent(vararg look: Any?) = this
        fun setPrivacyAlertBtnGrivaty(vararg look: Any?) = this
        fun setPrivacyAlertBtnHeigth(vararg look: Any?) = this
        fun setPrivacyAlertBtnHorizontalMargin(vararg look: Any?) = this
        fun setPrivacyAlertBtnTextColor(vararg look: Any?) = this
        fun setPrivacyAlertBtnTextSize(vararg look: Any?) = this
        fun setPrivacyAlertBtnWidth(vararg look: Any?) = this
        fun setPrivacyAlertCloseBtnShow(vararg look: Any?) = this
        fun setPrivacyAlertCloseImagPath(vararg look: Any?) = this
        fun setPrivacyAlertContentAlignment(vararg look: Any?) = this
        fun setPrivacyAlertContentBaseColor(vararg look: Any?) = this
        fun setPrivacyAlertContentColor(vararg look: Any?) = this
        fun setPrivacyAlertContentHorizontalMargin(vararg look: Any?) = this
        fun setPrivacyAlertContentTextSize(vararg look: Any?) = this
        fun setPrivacyAlertContentVerticalMargin(vararg look: Any?) = this
        fun setPrivacyAlertCornerRadiusArray(vararg look: Any?) = this
        fun setPrivacyAlertEntryAnimation(vararg look: Any?) = this
        fun setPrivacyAlertExitAnimation(vararg look: Any?) = this
        fun setPrivacyAlertHeight(vararg look: Any?) = this
        /**
         * Also ignored are switches that change behavior in the Aliyun SDK, not only looks:
         * whether a privacy dialog pops up when the box is unchecked, and whether agreeing in it
         * logs in at once.
         */
        fun setPrivacyAlertIsNeedAutoLogin(vararg look: Any?) = this
        fun setPrivacyAlertIsNeedShow(vararg look: Any?) = this
        fun setPrivacyAlertMaskAlpha(vararg look: Any?) = this
        fun setPrivacyAlertMaskIsNeedShow(vararg look: Any?) = this
        fun setPrivacyAlertTitleColor(vararg look: Any?) = this
        fun setPrivacyAlertTitleContent(vararg look: Any?) = this
        fun setPrivacyAlertTitleOffsetY(vararg look: Any?) = this
        fun setPrivacyAlertTitleTextSize(vararg look: Any?) = this
        fun setPrivacyAlertTitleTypeface(vararg look: Any?) = this
        fun setPrivacyAlertWidth(vararg look: Any?) = this
        fun setPrivacyMargin(vararg look: Any?) = this
        fun setPrivacyOffsetY(vararg look: Any?) = this
        fun setScreenOrientation(vararg look: Any?) = this
        fun setSloganOffsetY(vararg look: Any?) = this
        fun setSloganTextColor(vararg look: Any?) = this
        fun setSloganTextSizeDp(vararg look: Any?) = this
        fun setStatusBarColor(vararg look: Any?) = this
        fun setSwitchAccHidden(vararg look: Any?) = this
        fun setUncheckedImgPath(vararg look: Any?) = this
        fun setVendorPrivacyPrefix(vararg look: Any?) = this
        fun setVendorPrivacySuffix(vararg look: Any?) = this
        fun setWebViewStatusBarColor(vararg look: Any?) = this
    }
}
