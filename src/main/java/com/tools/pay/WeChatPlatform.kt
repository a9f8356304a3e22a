/*
 * Implements the WeChat channel for login and payment with the WeChat open SDK. Both paths create
 * and register one shared IWXAPI on first use, check that WeChat is installed, keep the caller's
 * listener or callback in a field and send a request to the WeChat app; these methods report only
 * failures that occur before sending.
 */
package com.tools.pay

import kotlinx.coroutines.launch
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger

internal object WeChatPlatform : IPlatform {

    /**
     * Created once; later app ids do not replace it, so the first id passed in fixes the instance.
     */
    var wxApi: IWXAPI? = null

    var payCallback: PayCallback? = null
    /**
     * Cleared after an early error is reported, but kept once the auth request is sent.
     */
    var loginListener: LoginCallback? = null

    fun startAuth(appId: String) {
        if (appId.isEmpty()) {
            Logger.d("微信appId不能为空")
            loginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail))
            loginListener = null
            return
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
            wxApi?.registerApp(appId)
        }
        val isInstalled = wxApi?.isWXAppInstalled ?: false
        if (!isInstalled) {
            loginListener?.onError(
                -10,
                "",
                PaySdk.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PaySdk.getPayChannelAppName(0)
                )
            )
            loginListener = null
            return
        }
        loginListener?.onStart()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "pay_auth"

        wxApi?.sendReq(req)
    }

    override val payChannel: Int get() = 0

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // Data that is missing or not a String becomes an empty id, which startAuth rejects with
        // -99.
        val appId = request.data as? String ?: ""
        loginListener = listener
        startAuth(appId)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {

        // The server order is created first because it supplies the app id and signed payment
        // fields.
        PayCore.instance.scopeFor(request.activity).launch {
            val orderPay =
                Request.createSkuPayOrder(request.sku.id, request.customData)
            val appId = orderPay?.appId
            if (orderPay == null || appId.isNullOrEmpty()) {
                callback.onFail(-3)
                return@launch
            }
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
                wxApi?.registerApp(appId)
            }
            val isInstalled = wxApi?.isWXAppInstalled ?: false
            if (!isInstalled) {
                callback.onFail(-10)
                return@launch
            }
            // Stored only after both checks pass; earlier failures go straight to callback.onFail.
            payCallback = callback

            val payReq = PayReq()
            payReq.appId = orderPay.appId
            payReq.partnerId = orderPay.partnerId
            payReq.prepayId = orderPay.prepayId
            payReq.packageValue = orderPay.packageValue
            payReq.nonceStr = orderPay.nonceStr
            payReq.timeStamp = orderPay.timeStamp
            payReq.sign = orderPay.sign
            wxApi?.sendReq(payReq)
        }
    }
}
